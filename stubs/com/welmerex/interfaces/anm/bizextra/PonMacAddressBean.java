// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class PonMacAddressBean implements java.io.Serializable {
    private String macAddress;
    private int ponNo;
    private int onuId;
    private int vlanId;
    private int cvlanId;
    private int svlanId;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public int getVlanId() {
        return vlanId;
    }

    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }

    public int getCvlanId() {
        return cvlanId;
    }

    public void setCvlanId(int cvlanId) {
        this.cvlanId = cvlanId;
    }

    public int getSvlanId() {
        return svlanId;
    }

    public void setSvlanId(int svlanId) {
        this.svlanId = svlanId;
    }
}
