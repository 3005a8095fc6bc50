// Stand-in for the client's configuration bean of a board, which no registry serves.
package com.welmerex.interfaces.core;

public class BoardConfigBean extends ConfigBean {
    private int boardNo;

    public int getBoardNo() {
        return boardNo;
    }

    public void setBoardNo(int boardNo) {
        this.boardNo = boardNo;
    }
}
