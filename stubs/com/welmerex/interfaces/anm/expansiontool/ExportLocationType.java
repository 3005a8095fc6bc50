// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public enum ExportLocationType {
    LOCAL,
    FTP
}
