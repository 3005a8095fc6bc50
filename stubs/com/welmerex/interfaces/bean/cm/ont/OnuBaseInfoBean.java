// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

public class OnuBaseInfoBean implements java.io.Serializable {
    private int neId;
    private int ponNo;
    private int slotNo;
    private String physicAddr;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public String getPhysicAddr() {
        return physicAddr;
    }

    public void setPhysicAddr(String physicAddr) {
        this.physicAddr = physicAddr;
    }
}
