// Stand-in for the client's object-and-port pair of the configuration tree, which no registry serves.
package com.welmerex.cm.tree;

public class ObjectToPort implements java.io.Serializable {
    private final int iObjectId;
    private final int iPortNo;

    public ObjectToPort(int iObjectId, int iPortNo) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
    }

    public int getiObjectId() {
        return iObjectId;
    }

    public int getiPortNo() {
        return iPortNo;
    }
}
