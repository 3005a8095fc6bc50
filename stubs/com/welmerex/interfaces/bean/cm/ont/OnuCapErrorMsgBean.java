// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;

public class OnuCapErrorMsgBean implements java.io.Serializable {
    private int profileId;
    private String profileName;
    private int neId;
    private int errorCode;
    private int errorType;
    private CfgCmdErrorInfoBean cfgCmdErrorInfoBean;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public CfgCmdErrorInfoBean getCfgCmdErrorInfoBean() {
        return cfgCmdErrorInfoBean;
    }

    public void setCfgCmdErrorInfoBean(CfgCmdErrorInfoBean cfgCmdErrorInfoBean) {
        this.cfgCmdErrorInfoBean = cfgCmdErrorInfoBean;
    }
}
