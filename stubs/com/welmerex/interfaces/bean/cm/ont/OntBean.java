// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

public class OntBean implements java.io.Serializable {
    private int slotNo;
    private int ponId;
    private int grantNo;
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonId() {
        return ponId;
    }

    public void setPonId(int ponId) {
        this.ponId = ponId;
    }

    public int getGrantNo() {
        return grantNo;
    }

    public void setGrantNo(int grantNo) {
        this.grantNo = grantNo;
    }
}
