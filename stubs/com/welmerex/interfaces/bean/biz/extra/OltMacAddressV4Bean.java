// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.extra;

public class OltMacAddressV4Bean implements java.io.Serializable {
    private String macAddress;
    private String portInfo;
    private int vlanId;
    private int macType;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPortInfo() {
        return portInfo;
    }

    public void setPortInfo(String portInfo) {
        this.portInfo = portInfo;
    }

    public int getVlanId() {
        return vlanId;
    }

    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }

    public int getMacType() {
        return macType;
    }

    public void setMacType(int macType) {
        this.macType = macType;
    }
}
