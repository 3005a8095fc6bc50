// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class SerialNumberBean implements java.io.Serializable {
    private int neId;
    private String neName;
    private String neIp;
    private String neLogicAddress;
    private int slotNo;
    private int boardId;
    private String boardType;
    private String boardName;
    private String serialNumber;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getNeIp() {
        return neIp;
    }

    public void setNeIp(String neIp) {
        this.neIp = neIp;
    }

    public String getNeLogicAddress() {
        return neLogicAddress;
    }

    public void setNeLogicAddress(String neLogicAddress) {
        this.neLogicAddress = neLogicAddress;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
