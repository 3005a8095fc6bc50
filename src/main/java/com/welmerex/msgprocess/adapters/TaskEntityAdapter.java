package com.welmerex.msgprocess.adapters;

import com.welmerex.interfaces.bean.cm.ProtocolTypeEnum;

import unmapi.FtpTypeIce;

/**
 * Conversions of the task beans to the server's task structs.
 */
public class TaskEntityAdapter {

    /** The server's FTP type of a FtpBean's protocol type; an unknown protocol is plain FTP. */
    public static FtpTypeIce getFTPTypeIceByFtpType(int protocolType) {
        // Protocol types are compared by their numeric node type value, so SFTP and TFTP are the
        // only two that get their own server type.
        if (protocolType == ProtocolTypeEnum.getNodeTypeValue(ProtocolTypeEnum.SFTP)) {
            return FtpTypeIce.FTPTYPE_SFTP;
        } else if (protocolType == ProtocolTypeEnum.getNodeTypeValue(ProtocolTypeEnum.TFTP)) {
            return FtpTypeIce.FTPTYPE_TFTP;
        }
        // Everything else lands here, plain FTP included.
        return FtpTypeIce.FTPTYPE_FTP;
    }
}
