// Stand-in for the client's bean, which no registry serves: the registration enable state of an OLT and its ONU slots.
package com.welmerex.interfaces.anm.bizextra;

import java.util.ArrayList;
import java.util.List;

public class OltRegBean implements java.io.Serializable {
    private int iNeId;
    private int iState;
    private final List<OnuRegInfo> listOnuReg = new ArrayList<OnuRegInfo>();

    public int getiNeId() {
        return iNeId;
    }

    public void setiNeId(int iNeId) {
        this.iNeId = iNeId;
    }

    public int getiState() {
        return iState;
    }

    public void setiState(int iState) {
        this.iState = iState;
    }

    public List<OnuRegInfo> getListOnuReg() {
        return listOnuReg;
    }

    /** The registration state of one ONU slot. */
    public static class OnuRegInfo implements java.io.Serializable {
        private final int iSlotNo;
        private final int iSlotType;
        private final int iSlotState;

        public OnuRegInfo(int iSlotNo, int iSlotType, int iSlotState) {
            this.iSlotNo = iSlotNo;
            this.iSlotType = iSlotType;
            this.iSlotState = iSlotState;
        }

        public int getiSlotNo() {
            return iSlotNo;
        }

        public int getiSlotType() {
            return iSlotType;
        }

        public int getiSlotState() {
            return iSlotState;
        }
    }
}
