// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

public class OnuAuthorizDataBean implements java.io.Serializable {
    private Integer number;
    private String oltIp;
    private Integer sloNo;
    private Integer ponNo;
    private Integer onuNo;
    private String onuType;
    private Integer uniOnuNo;
    private String phySN;
    private String logSnOnu;
    private String password;
    private String pwd;
    private String logSnPwd;
    private Integer configType;
    private String startTime;
    private String endTime;
    private String currentInfo;
    private String onuId;
    private Integer authMode;
    private Integer configNum;

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public String getOltIp() {
        return oltIp;
    }

    public void setOltIp(String oltIp) {
        this.oltIp = oltIp;
    }

    public Integer getSloNo() {
        return sloNo;
    }

    public void setSloNo(Integer sloNo) {
        this.sloNo = sloNo;
    }

    public Integer getPonNo() {
        return ponNo;
    }

    public void setPonNo(Integer ponNo) {
        this.ponNo = ponNo;
    }

    public Integer getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(Integer onuNo) {
        this.onuNo = onuNo;
    }

    public String getOnuType() {
        return onuType;
    }

    public void setOnuType(String onuType) {
        this.onuType = onuType;
    }

    public Integer getUniOnuNo() {
        return uniOnuNo;
    }

    public void setUniOnuNo(Integer uniOnuNo) {
        this.uniOnuNo = uniOnuNo;
    }

    public String getPhySN() {
        return phySN;
    }

    public void setPhySN(String phySN) {
        this.phySN = phySN;
    }

    public String getLogSnOnu() {
        return logSnOnu;
    }

    public void setLogSnOnu(String logSnOnu) {
        this.logSnOnu = logSnOnu;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getLogSnPwd() {
        return logSnPwd;
    }

    public void setLogSnPwd(String logSnPwd) {
        this.logSnPwd = logSnPwd;
    }

    public Integer getConfigType() {
        return configType;
    }

    public void setConfigType(Integer configType) {
        this.configType = configType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCurrentInfo() {
        return currentInfo;
    }

    public void setCurrentInfo(String currentInfo) {
        this.currentInfo = currentInfo;
    }

    public String getOnuId() {
        return onuId;
    }

    /** The ONU's id in the table: its slot, PON and ONU numbers. */
    public void setOnuId() {
        this.onuId = sloNo + "-" + ponNo + "-" + onuNo;
    }

    public Integer getAuthModeValue() {
        return authMode;
    }

    public void setAuthMode(Integer authMode) {
        this.authMode = authMode;
    }

    public Integer getConfigNum() {
        return configNum;
    }

    public void setConfignums(Integer configNum) {
        this.configNum = configNum;
    }
}
