// Stand-in for the client's config-sync operation type, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public enum CfgOperationType {
    COMPARE, UPLOAD, DOWNLOAD, INCUPLOAD, INCDOWNLOAD, GETDEVCMD, STOPSYN
}
