// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

public class CapabilityBean implements java.io.Serializable {
    private int alarmCfgVersion;
    private int alarmType;
    private int ctrlMulticast;
    private String deviceCapa;
    private int haveAuthorizeOnu;
    private int ipV6CfgVersion;
    private int lanPortServiceCfgVersion;
    private int ngnCfgVersion;
    private int onuQueueScheduleVersion;
    private int profileBindIdVersion;
    private boolean retry;
    private int vlanVersion;
    private int voiceCfgVersion;
    private int i1516Version;
    private int catvServiceVersion;
    private int cfgSynVersion;
    private int cmdQueryParaVersion;
    private int wanAndlanServiceVersion;
    private int dualUplinkVersion;
    private int timeSynchronization;
    private int onuVersion;
    private int ponUnique;
    private int trapReceiverConfigVersion;
    private int managerServerACL;
    private int veipDataServiceConfig;
    private int licenseResource;
    private int ddbaAndONUProfileConfig;
    private int macLearningTableOnPon;
    private int preJoinGroupsConfig;
    private int gponDbaOnuProfileNew;
    private int vrfNameCap;

    public void setAlarmCfgVersion(int alarmCfgVersion) {
        this.alarmCfgVersion = alarmCfgVersion;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setCtrlMulticast(int ctrlMulticast) {
        this.ctrlMulticast = ctrlMulticast;
    }

    public String getDeviceCapa() {
        return deviceCapa;
    }

    public void setDeviceCapa(String deviceCapa) {
        this.deviceCapa = deviceCapa;
    }

    public void setHaveAuthorizeOnu(int haveAuthorizeOnu) {
        this.haveAuthorizeOnu = haveAuthorizeOnu;
    }

    public void setIpV6CfgVersion(int ipV6CfgVersion) {
        this.ipV6CfgVersion = ipV6CfgVersion;
    }

    public void setLanPortServiceCfgVersion(int lanPortServiceCfgVersion) {
        this.lanPortServiceCfgVersion = lanPortServiceCfgVersion;
    }

    public void setNgnCfgVersion(int ngnCfgVersion) {
        this.ngnCfgVersion = ngnCfgVersion;
    }

    public void setOnuQueueScheduleVersion(int onuQueueScheduleVersion) {
        this.onuQueueScheduleVersion = onuQueueScheduleVersion;
    }

    public void setProfileBindIdVersion(int profileBindIdVersion) {
        this.profileBindIdVersion = profileBindIdVersion;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    public int getVlanVersion() {
        return vlanVersion;
    }

    public void setVlanVersion(int vlanVersion) {
        this.vlanVersion = vlanVersion;
    }

    public void setVoiceCfgVersion(int voiceCfgVersion) {
        this.voiceCfgVersion = voiceCfgVersion;
    }

    public void setI1516Version(int i1516Version) {
        this.i1516Version = i1516Version;
    }

    public void setCatvServiceVersion(int catvServiceVersion) {
        this.catvServiceVersion = catvServiceVersion;
    }

    public void setCfgSynVersion(int cfgSynVersion) {
        this.cfgSynVersion = cfgSynVersion;
    }

    public void setCmdQueryParaVersion(int cmdQueryParaVersion) {
        this.cmdQueryParaVersion = cmdQueryParaVersion;
    }

    public void setWanAndlanServiceVersion(int wanAndlanServiceVersion) {
        this.wanAndlanServiceVersion = wanAndlanServiceVersion;
    }

    public void setDualUplinkVersion(int dualUplinkVersion) {
        this.dualUplinkVersion = dualUplinkVersion;
    }

    public void setTimeSynchronization(int timeSynchronization) {
        this.timeSynchronization = timeSynchronization;
    }

    public void setOnuVersion(int onuVersion) {
        this.onuVersion = onuVersion;
    }

    public void setPonUnique(int ponUnique) {
        this.ponUnique = ponUnique;
    }

    public void setTrapReceiverConfigVersion(int trapReceiverConfigVersion) {
        this.trapReceiverConfigVersion = trapReceiverConfigVersion;
    }

    public void setManagerServerACL(int managerServerACL) {
        this.managerServerACL = managerServerACL;
    }

    public void setVeipDataServiceConfig(int veipDataServiceConfig) {
        this.veipDataServiceConfig = veipDataServiceConfig;
    }

    public void setLicenseResource(int licenseResource) {
        this.licenseResource = licenseResource;
    }

    public void setDdbaAndONUProfileConfig(int ddbaAndONUProfileConfig) {
        this.ddbaAndONUProfileConfig = ddbaAndONUProfileConfig;
    }

    public void setMacLearningTableOnPon(int macLearningTableOnPon) {
        this.macLearningTableOnPon = macLearningTableOnPon;
    }

    public void setPreJoinGroupsConfig(int preJoinGroupsConfig) {
        this.preJoinGroupsConfig = preJoinGroupsConfig;
    }

    public void setGponDbaOnuProfileNew(int gponDbaOnuProfileNew) {
        this.gponDbaOnuProfileNew = gponDbaOnuProfileNew;
    }

    public void setVrfNameCap(int vrfNameCap) {
        this.vrfNameCap = vrfNameCap;
    }
}
