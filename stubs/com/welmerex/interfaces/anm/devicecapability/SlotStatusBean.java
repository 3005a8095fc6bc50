// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

public class SlotStatusBean implements java.io.Serializable {
    private int slotNo;
    private int status;

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
