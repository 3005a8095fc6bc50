// Stand-in for the client's enum of file transfer protocols, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public enum ProtocolTypeEnum {
    FTP, SFTP, TFTP;

    /** The protocol's value as a FtpBean holds it. */
    public static int getNodeTypeValue(ProtocolTypeEnum type) {
        return type.ordinal();
    }
}
