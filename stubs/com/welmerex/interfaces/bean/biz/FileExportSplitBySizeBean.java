// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class FileExportSplitBySizeBean implements java.io.Serializable {
    private boolean bEnable;
    private long iSizePerPart;

    public boolean isbEnable() {
        return bEnable;
    }

    public void setbEnable(boolean bEnable) {
        this.bEnable = bEnable;
    }

    public long getiSizePerPart() {
        return iSizePerPart;
    }

    public void setiSizePerPart(long iSizePerPart) {
        this.iSizePerPart = iSizePerPart;
    }
}
