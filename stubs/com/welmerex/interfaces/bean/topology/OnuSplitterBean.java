// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.topology;

public class OnuSplitterBean implements java.io.Serializable {
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private int splitterNo;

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

    public int getSplitterNo() {
        return splitterNo;
    }

    public void setSplitterNo(int splitterNo) {
        this.splitterNo = splitterNo;
    }
}
