// Stand-in for the client's file transfer protocol enum, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public enum ProtocolTypeEnum {
    FTP,
    SFTP,
    TFTP;

    /** The protocol's value as FtpBean holds it. */
    public static int getNodeTypeValue(ProtocolTypeEnum type) {
        return type.ordinal();
    }
}
