// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuNameResult implements java.io.Serializable {
    private int iSucceedCount;
    private int iFailedCount;

    public int getiSucceedCount() {
        return iSucceedCount;
    }

    public void setiSucceedCount(int iSucceedCount) {
        this.iSucceedCount = iSucceedCount;
    }

    public int getiFailedCount() {
        return iFailedCount;
    }

    public void setiFailedCount(int iFailedCount) {
        this.iFailedCount = iFailedCount;
    }
}
