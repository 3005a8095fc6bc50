// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.biz;

public class OnuTypeReplaceInfo implements java.io.Serializable {
    private int neId;
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private String newPhyId;
    private int newOnuType;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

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

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public String getNewPhyId() {
        return newPhyId;
    }

    public void setNewPhyId(String newPhyId) {
        this.newPhyId = newPhyId;
    }

    public int getNewOnuType() {
        return newOnuType;
    }

    public void setNewOnuType(int newOnuType) {
        this.newOnuType = newOnuType;
    }
}
