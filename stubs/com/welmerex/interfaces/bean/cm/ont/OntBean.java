// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

public class OntBean implements java.io.Serializable {
    private String name;
    private int type;
    private int neId;
    private int id;
    private int boardId;
    private int slotNo;
    private int ponId;
    private int grantNo;
    private String remark;
    private String onuTypeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOnuTypeName() {
        return onuTypeName;
    }

    public void setOnuTypeName(String onuTypeName) {
        this.onuTypeName = onuTypeName;
    }
}
