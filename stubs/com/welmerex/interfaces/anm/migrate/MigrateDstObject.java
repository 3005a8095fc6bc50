// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

public class MigrateDstObject implements java.io.Serializable {
    private int dstOltID;
    private int dstSlotNo;
    private int dstPonNo;

    public int getDstOltID() {
        return dstOltID;
    }

    public void setDstOltID(int dstOltID) {
        this.dstOltID = dstOltID;
    }

    public int getDstSlotNo() {
        return dstSlotNo;
    }

    public void setDstSlotNo(int dstSlotNo) {
        this.dstSlotNo = dstSlotNo;
    }

    public int getDstPonNo() {
        return dstPonNo;
    }

    public void setDstPonNo(int dstPonNo) {
        this.dstPonNo = dstPonNo;
    }
}
