// Stand-in for the client's bean, which no registry serves.
package com.welmerex.common.data.boardsyn;

public class PhyConfigInfoBean implements java.io.Serializable {
    private int errorCode;
    private int neId;
    private int shelfId;
    private int newShelfType;
    private int shelfNo;
    private java.util.List<AnmBoardInfoBean> boards;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getShelfId() {
        return shelfId;
    }

    public void setShelfId(int shelfId) {
        this.shelfId = shelfId;
    }

    public int getNewShelfType() {
        return newShelfType;
    }

    public void setNewShelfType(int newShelfType) {
        this.newShelfType = newShelfType;
    }

    public int getShelfNo() {
        return shelfNo;
    }

    public java.util.List<AnmBoardInfoBean> getBoards() {
        return boards;
    }

    public void setBoards(java.util.List<AnmBoardInfoBean> boards) {
        this.boards = boards;
    }
}
