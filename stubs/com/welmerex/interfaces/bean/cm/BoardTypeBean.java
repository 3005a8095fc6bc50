// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class BoardTypeBean implements java.io.Serializable {
    private String typeName;
    private int boardtype;

    public int getBoardtype() {
        return boardtype;
    }

    public void setBoardtype(int boardtype) {
        this.boardtype = boardtype;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
