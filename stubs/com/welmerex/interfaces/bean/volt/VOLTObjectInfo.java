/*
 * Stand-in for the client's bean, which no registry serves: a slot and port of a vOLT with its
 * ONU number ranges. Port number 65535 (the device's invalid number) stands for the whole board;
 * a port with no valid ONU range is held whole.
 */
package com.welmerex.interfaces.bean.volt;

import com.jidesoft.range.IntegerRange;

import java.util.List;

public class VOLTObjectInfo implements java.io.Serializable {
    private int slotNo;
    private int portNo;
    private List<IntegerRange> onuNoRanges;

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public List<IntegerRange> getOnuNoRanges() {
        return onuNoRanges;
    }

    public void setOnuNoRanges(List<IntegerRange> onuNoRanges) {
        this.onuNoRanges = onuNoRanges;
    }

    public boolean isBoardExclusive() {
        return portNo == 65535;
    }

    public boolean isPortExclusive() {
        return onuNoRanges == null || onuNoRanges.isEmpty();
    }
}
