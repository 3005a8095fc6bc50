// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class PhyConfigInfoBeanII implements java.io.Serializable {
    private int neId;
    private int errorCode;
    private int newShelfType;
    private int shelfNo;
    private int shelfId;
    private java.util.List<AnmBoardInfoBeanII> boards;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setNewShelfType(int newShelfType) {
        this.newShelfType = newShelfType;
    }

    public void setShelfNo(int shelfNo) {
        this.shelfNo = shelfNo;
    }

    public void setShelfId(int shelfId) {
        this.shelfId = shelfId;
    }

    public java.util.List<AnmBoardInfoBeanII> getBoards() {
        return boards;
    }

    public void setBoards(java.util.List<AnmBoardInfoBeanII> boards) {
        this.boards = boards;
    }
}
