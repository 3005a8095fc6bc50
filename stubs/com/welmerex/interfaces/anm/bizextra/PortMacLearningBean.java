// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class PortMacLearningBean implements java.io.Serializable {
    private int slotNo;
    private int ponNo;
    private int pvcIndex;
    private int macLearningNum;
    private String macAddress;
    private int vlanId;

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getPvcIndex() {
        return pvcIndex;
    }

    public void setPvcIndex(int pvcIndex) {
        this.pvcIndex = pvcIndex;
    }

    public int getMacLearningNum() {
        return macLearningNum;
    }

    public void setMacLearningNum(int macLearningNum) {
        this.macLearningNum = macLearningNum;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public int getVlanId() {
        return vlanId;
    }

    public void setVlanId(int vlanId) {
        this.vlanId = vlanId;
    }
}
