// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.pm;

public class PmSwitchConfigInfoBean implements java.io.Serializable {
    private int iSwitchPmResstat;
    private int iSwitchCpuUse;
    private int iSwitchEnvironment;
    private int iSwitchLightParam;
    private int iVoipStatistic;
    private CfgCmdErrorInfoBean cfgCmdErrorInfoBean;

    public int getiSwitchPmResstat() {
        return iSwitchPmResstat;
    }

    public void setiSwitchPmResstat(int iSwitchPmResstat) {
        this.iSwitchPmResstat = iSwitchPmResstat;
    }

    public int getiSwitchCpuUse() {
        return iSwitchCpuUse;
    }

    public void setiSwitchCpuUse(int iSwitchCpuUse) {
        this.iSwitchCpuUse = iSwitchCpuUse;
    }

    public int getiSwitchEnvironment() {
        return iSwitchEnvironment;
    }

    public void setiSwitchEnvironment(int iSwitchEnvironment) {
        this.iSwitchEnvironment = iSwitchEnvironment;
    }

    public int getiSwitchLightParam() {
        return iSwitchLightParam;
    }

    public void setiSwitchLightParam(int iSwitchLightParam) {
        this.iSwitchLightParam = iSwitchLightParam;
    }

    public int getiVoipStatistic() {
        return iVoipStatistic;
    }

    public void setiVoipStatistic(int iVoipStatistic) {
        this.iVoipStatistic = iVoipStatistic;
    }

    public CfgCmdErrorInfoBean getCfgCmdErrorInfoBean() {
        return cfgCmdErrorInfoBean;
    }

    public void setCfgCmdErrorInfoBean(CfgCmdErrorInfoBean cfgCmdErrorInfoBean) {
        this.cfgCmdErrorInfoBean = cfgCmdErrorInfoBean;
    }
}
