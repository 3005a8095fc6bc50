// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;

public class CmdAllResultBean implements java.io.Serializable {
    private int errType;
    private int errCode;
    private String cmdName;
    private ConfigErrorMessage configErrorMessage;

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

    public String getCmdName() {
        return cmdName;
    }

    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    public ConfigErrorMessage getConfigErrorMessage() {
        return configErrorMessage;
    }

    public void setConfigErrorMessage(ConfigErrorMessage configErrorMessage) {
        this.configErrorMessage = configErrorMessage;
    }
}
