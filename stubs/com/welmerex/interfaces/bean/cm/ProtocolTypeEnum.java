// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public enum ProtocolTypeEnum {
    FTP,
    SFTP,
    TFTP;

    public static int getNodeTypeValue(ProtocolTypeEnum type) {
        return type.ordinal();
    }
}
