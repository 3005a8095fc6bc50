// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class PortDescription implements java.io.Serializable {
    private int boardId;
    private int slotNo;
    private int portNo;
    private String portDesc;

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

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

    public String getPortDesc() {
        return portDesc;
    }

    public void setPortDesc(String portDesc) {
        this.portDesc = portDesc;
    }
}
