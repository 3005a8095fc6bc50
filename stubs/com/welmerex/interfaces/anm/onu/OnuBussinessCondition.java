// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuBussinessCondition implements java.io.Serializable {
    private boolean isV5Phone;
    private int cvlan;
    private String iadIpAddr;
    private String phoneNumber;
    private int svlan;
    private int tranVlan;
    private int userIndex;
    private String businessName;
    private String endpointUserName;
    private String endpointDomain;

    public boolean isIsV5Phone() {
        return isV5Phone;
    }

    public void setIsV5Phone(boolean isV5Phone) {
        this.isV5Phone = isV5Phone;
    }

    public int getCvlan() {
        return cvlan;
    }

    public void setCvlan(int cvlan) {
        this.cvlan = cvlan;
    }

    public String getIadIpAddr() {
        return iadIpAddr;
    }

    public void setIadIpAddr(String iadIpAddr) {
        this.iadIpAddr = iadIpAddr;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSvlan() {
        return svlan;
    }

    public void setSvlan(int svlan) {
        this.svlan = svlan;
    }

    public int getTranVlan() {
        return tranVlan;
    }

    public void setTranVlan(int tranVlan) {
        this.tranVlan = tranVlan;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getEndpointUserName() {
        return endpointUserName;
    }

    public void setEndpointUserName(String endpointUserName) {
        this.endpointUserName = endpointUserName;
    }

    public String getEndpointDomain() {
        return endpointDomain;
    }

    public void setEndpointDomain(String endpointDomain) {
        this.endpointDomain = endpointDomain;
    }
}
