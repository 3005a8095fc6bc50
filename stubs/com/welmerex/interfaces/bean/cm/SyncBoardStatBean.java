// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class SyncBoardStatBean implements java.io.Serializable {
    private int slotNo;
    private int stat;

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }
}
