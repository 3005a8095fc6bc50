// Stand-in for the client's bean, which no registry serves: the result of a PM profile operation on an NE.
package com.welmerex.interfaces.anm.bean;

import com.welmerex.interfaces.bean.pm.CfgCmdErrorInfoBean;

public class PmProfileErrMsgBean implements java.io.Serializable {
    private final int profileId;
    private final int neId;
    private final String profileName;
    private final int errCode;
    private final int errType;
    private final CfgCmdErrorInfoBean cfgCmdErrorInfoBean;

    public PmProfileErrMsgBean(int profileId, int neId, String profileName, int errCode, int errType,
            CfgCmdErrorInfoBean cfgCmdErrorInfoBean) {
        this.profileId = profileId;
        this.neId = neId;
        this.profileName = profileName;
        this.errCode = errCode;
        this.errType = errType;
        this.cfgCmdErrorInfoBean = cfgCmdErrorInfoBean;
    }

    public int getProfileId() {
        return profileId;
    }

    public int getNeId() {
        return neId;
    }

    public String getProfileName() {
        return profileName;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getErrType() {
        return errType;
    }

    public CfgCmdErrorInfoBean getCfgCmdErrorInfoBean() {
        return cfgCmdErrorInfoBean;
    }
}
