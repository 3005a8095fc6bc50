// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class AnmBoardInfoBeanII implements java.io.Serializable {
    private int boardNo;
    private int boardType;
    private int nmBoardType;
    private boolean onLine;
    private int portNum;

    public int getBoardNo() {
        return boardNo;
    }

    public void setBoardNo(int boardNo) {
        this.boardNo = boardNo;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public void setNmBoardType(int nmBoardType) {
        this.nmBoardType = nmBoardType;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public void setPortNum(int portNum) {
        this.portNum = portNum;
    }
}
