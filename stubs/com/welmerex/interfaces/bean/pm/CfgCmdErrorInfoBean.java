// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.pm;

import com.welmerex.interfaces.bean.biz.ConfigErrorMessage;

public class CfgCmdErrorInfoBean implements java.io.Serializable {
    private String strCmdName;
    private ConfigErrorMessage configErrorMessage;

    public String getStrCmdName() {
        return strCmdName;
    }

    public void setStrCmdName(String strCmdName) {
        this.strCmdName = strCmdName;
    }

    public ConfigErrorMessage getConfigErrorMessage() {
        return configErrorMessage;
    }

    public void setConfigErrorMessage(ConfigErrorMessage configErrorMessage) {
        this.configErrorMessage = configErrorMessage;
    }
}
