// Stand-in for the client's configuration bean of a board, which no registry serves.
package com.welmerex.interfaces.core;

public class BoardConfigBean extends ConfigBean {
    private final int boardNo;

    public BoardConfigBean(ConfigBeanObject object, int boardNo) {
        super(object);
        this.boardNo = boardNo;
    }

    public int getBoardNo() {
        return boardNo;
    }
}
