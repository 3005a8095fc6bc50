// Stand-in for the client's bean of a board, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class BoardBean implements java.io.Serializable {
    private int boardType;

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }
}
