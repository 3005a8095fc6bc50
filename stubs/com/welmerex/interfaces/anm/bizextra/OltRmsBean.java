// Stand-in for the client's bean, which no registry serves: the RMS enable state of an OLT and its cards.
package com.welmerex.interfaces.anm.bizextra;

import java.util.ArrayList;
import java.util.List;

public class OltRmsBean implements java.io.Serializable {
    private int iNeId;
    private int iState;
    private int iMagic;
    private final List<CardRmsInfo> listCardRms = new ArrayList<CardRmsInfo>();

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

    public int getiMagic() {
        return iMagic;
    }

    public void setiMagic(int iMagic) {
        this.iMagic = iMagic;
    }

    public List<CardRmsInfo> getListCardRms() {
        return listCardRms;
    }

    /** The RMS state of one card slot. */
    public static class CardRmsInfo implements java.io.Serializable {
        private final int iSlotNo;
        private final int iSlotState;

        public CardRmsInfo(int iSlotNo, int iSlotState) {
            this.iSlotNo = iSlotNo;
            this.iSlotState = iSlotState;
        }

        public int getiSlotNo() {
            return iSlotNo;
        }

        public int getiSlotState() {
            return iSlotState;
        }
    }
}
