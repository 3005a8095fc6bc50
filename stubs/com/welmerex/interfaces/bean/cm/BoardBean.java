// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class BoardBean implements java.io.Serializable {
    private Integer objId;
    private Integer netId;
    private Integer slotNo;
    private int boardType;

    public Integer getObjId() {
        return objId;
    }

    public void setObjId(Integer objId) {
        this.objId = objId;
    }

    public Integer getNetId() {
        return netId;
    }

    public void setNetId(Integer netId) {
        this.netId = netId;
    }

    public Integer getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(Integer slotNo) {
        this.slotNo = slotNo;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }
}
