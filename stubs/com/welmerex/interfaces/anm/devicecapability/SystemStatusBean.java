// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

public class SystemStatusBean implements java.io.Serializable {
    private int type;
    private java.util.List<SlotStatusBean> slotStatuses;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public java.util.List<SlotStatusBean> getSlotStatuses() {
        return slotStatuses;
    }

    public void setSlotStatuses(java.util.List<SlotStatusBean> slotStatuses) {
        this.slotStatuses = slotStatuses;
    }
}
