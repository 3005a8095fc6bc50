// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

public class SvlanConfigError implements java.io.Serializable {
    private SvlanCmdType cmdType;
    private com.welmerex.interfaces.bean.biz.PBProtocolType sendType;
    private com.welmerex.interfaces.bean.ErrorCode errorCode;
    private com.welmerex.interfaces.bean.biz.ConfigErrorMessage deviceError;

    public SvlanCmdType getCmdType() {
        return cmdType;
    }

    public void setCmdType(SvlanCmdType cmdType) {
        this.cmdType = cmdType;
    }

    public com.welmerex.interfaces.bean.biz.PBProtocolType getSendType() {
        return sendType;
    }

    public void setSendType(com.welmerex.interfaces.bean.biz.PBProtocolType sendType) {
        this.sendType = sendType;
    }

    public com.welmerex.interfaces.bean.ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(com.welmerex.interfaces.bean.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public com.welmerex.interfaces.bean.biz.ConfigErrorMessage getDeviceError() {
        return deviceError;
    }

    public void setDeviceError(com.welmerex.interfaces.bean.biz.ConfigErrorMessage deviceError) {
        this.deviceError = deviceError;
    }
}
