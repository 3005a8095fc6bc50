// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuVoipServiceInfoBean implements java.io.Serializable {
    private String gateWay;
    private String h248DomainName;
    private String h248UserName;
    private IpConfigModeBean ipConfigMode;
    private String ipString;
    private String ipMask;
    private String phoneNO;
    private String pppoeUserName;
    private String pppoeUserPassword;
    private String sipRegServer;
    private String sipUserName;
    private String sipUserPassword;

    public String getGateWay() {
        return gateWay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public String getH248DomainName() {
        return h248DomainName;
    }

    public void setH248DomainName(String h248DomainName) {
        this.h248DomainName = h248DomainName;
    }

    public String getH248UserName() {
        return h248UserName;
    }

    public void setH248UserName(String h248UserName) {
        this.h248UserName = h248UserName;
    }

    public IpConfigModeBean getIpConfigMode() {
        return ipConfigMode;
    }

    public void setIpConfigMode(IpConfigModeBean ipConfigMode) {
        this.ipConfigMode = ipConfigMode;
    }

    public String getIpString() {
        return ipString;
    }

    public void setIpString(String ipString) {
        this.ipString = ipString;
    }

    public String getIpMask() {
        return ipMask;
    }

    public void setIpMask(String ipMask) {
        this.ipMask = ipMask;
    }

    public String getPhoneNO() {
        return phoneNO;
    }

    public void setPhoneNO(String phoneNO) {
        this.phoneNO = phoneNO;
    }

    public String getPppoeUserName() {
        return pppoeUserName;
    }

    public void setPppoeUserName(String pppoeUserName) {
        this.pppoeUserName = pppoeUserName;
    }

    public String getPppoeUserPassword() {
        return pppoeUserPassword;
    }

    public void setPppoeUserPassword(String pppoeUserPassword) {
        this.pppoeUserPassword = pppoeUserPassword;
    }

    public String getSipRegServer() {
        return sipRegServer;
    }

    public void setSipRegServer(String sipRegServer) {
        this.sipRegServer = sipRegServer;
    }

    public String getSipUserName() {
        return sipUserName;
    }

    public void setSipUserName(String sipUserName) {
        this.sipUserName = sipUserName;
    }

    public String getSipUserPassword() {
        return sipUserPassword;
    }

    public void setSipUserPassword(String sipUserPassword) {
        this.sipUserPassword = sipUserPassword;
    }
}
