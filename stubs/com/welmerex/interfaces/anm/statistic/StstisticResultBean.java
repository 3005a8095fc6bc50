// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

public class StstisticResultBean implements java.io.Serializable {
    private int progress;
    private java.util.List<java.util.Vector<String>> datas;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public java.util.List<java.util.Vector<String>> getDatas() {
        return datas;
    }

    public void setDatas(java.util.List<java.util.Vector<String>> datas) {
        this.datas = datas;
    }
}
