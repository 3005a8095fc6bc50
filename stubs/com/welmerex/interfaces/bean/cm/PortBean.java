// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class PortBean implements java.io.Serializable {
    private int boardNo;
    private int portNo;

    public int getBoardNo() {
        return boardNo;
    }

    public void setBoardNo(int boardNo) {
        this.boardNo = boardNo;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }
}
