// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.core;

public class OntConfigBean implements java.io.Serializable {
    private int netId;
    private int boardNo;
    private int portNo;
    private int ontNo;

    public int getNetId() {
        return netId;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }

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

    public int getOntNo() {
        return ontNo;
    }

    public void setOntNo(int ontNo) {
        this.ontNo = ontNo;
    }
}
