// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

public class StatisticTaskOnuServiceOutBean extends StstisticTaskBean {
    private String[] arStatTaskExtendInfo;

    public String[] getArStatTaskExtendInfo() {
        return arStatTaskExtendInfo;
    }

    public void setArStatTaskExtendInfo(String[] arStatTaskExtendInfo) {
        this.arStatTaskExtendInfo = arStatTaskExtendInfo;
    }
}
