// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

import java.util.List;

public class MigrateObjectBean implements java.io.Serializable {
    private int srcOltID;
    private int srcSlotNo;
    private int srcPonNo;
    private List<Integer> srcOnuNo;

    public int getSrcOltID() {
        return srcOltID;
    }

    public void setSrcOltID(int srcOltID) {
        this.srcOltID = srcOltID;
    }

    public int getSrcSlotNo() {
        return srcSlotNo;
    }

    public void setSrcSlotNo(int srcSlotNo) {
        this.srcSlotNo = srcSlotNo;
    }

    public int getSrcPonNo() {
        return srcPonNo;
    }

    public void setSrcPonNo(int srcPonNo) {
        this.srcPonNo = srcPonNo;
    }

    public List<Integer> getSrcOnuNo() {
        return srcOnuNo;
    }

    public void setSrcOnuNo(List<Integer> srcOnuNo) {
        this.srcOnuNo = srcOnuNo;
    }
}
