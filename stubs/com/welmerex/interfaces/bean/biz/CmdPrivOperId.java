// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class CmdPrivOperId implements java.io.Serializable {
    private int readOperId;
    private int writeOperId;
    private int deleteOperId;

    public int getReadOperId() {
        return readOperId;
    }

    public void setReadOperId(int readOperId) {
        this.readOperId = readOperId;
    }

    public int getWriteOperId() {
        return writeOperId;
    }

    public void setWriteOperId(int writeOperId) {
        this.writeOperId = writeOperId;
    }

    public int getDeleteOperId() {
        return deleteOperId;
    }

    public void setDeleteOperId(int deleteOperId) {
        this.deleteOperId = deleteOperId;
    }
}
