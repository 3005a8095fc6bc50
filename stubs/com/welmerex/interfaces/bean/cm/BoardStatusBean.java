// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class BoardStatusBean implements java.io.Serializable {
    private int authBoardType;
    private int checkedBoardType;
    private int extendField;
    private BoardStatuType statusType;
    private int slotNo;
    private boolean slaver;
    private int neId;

    public void setAuthBoardType(int authBoardType) {
        this.authBoardType = authBoardType;
    }

    public void setCheckedBoardType(int checkedBoardType) {
        this.checkedBoardType = checkedBoardType;
    }

    public void setExtendField(int extendField) {
        this.extendField = extendField;
    }

    public BoardStatuType getStatusType() {
        return statusType;
    }

    public void setStatusType(BoardStatuType statusType) {
        this.statusType = statusType;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public void setSlaver(boolean slaver) {
        this.slaver = slaver;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }
}
