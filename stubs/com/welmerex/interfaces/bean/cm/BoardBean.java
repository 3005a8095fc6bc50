// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class BoardBean implements java.io.Serializable {
    private int slotNo;

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }
}
