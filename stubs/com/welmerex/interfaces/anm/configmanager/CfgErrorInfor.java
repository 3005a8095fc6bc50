// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public class CfgErrorInfor implements java.io.Serializable {
    private int controlCode;
    private int errType;
    private int errCode;
    private int cmdCode;
    private String errInfor;

    public int getControlCode() {
        return controlCode;
    }

    public void setControlCode(int controlCode) {
        this.controlCode = controlCode;
    }

    public int getErrType() {
        return errType;
    }

    public void setErrType(int errType) {
        this.errType = errType;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    public String getErrInfor() {
        return errInfor;
    }

    public void setErrInfor(String errInfor) {
        this.errInfor = errInfor;
    }
}
