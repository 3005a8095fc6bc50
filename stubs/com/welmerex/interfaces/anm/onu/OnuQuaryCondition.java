// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuQuaryCondition implements java.io.Serializable {
    private int maxRowCount;
    private boolean matchWholdWords;
    private boolean queryByOnuManageIP;
    private String onuManageIp;
    private OnuAttriCondition onuAttriCondition;
    private OnuBussinessCondition onuBussinessCondition;
    private OnuUserCondition userCondition;

    public int getMaxRowCount() {
        return maxRowCount;
    }

    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    public boolean isMatchWholdWords() {
        return matchWholdWords;
    }

    public void setMatchWholdWords(boolean matchWholdWords) {
        this.matchWholdWords = matchWholdWords;
    }

    public boolean isQueryByOnuManageIP() {
        return queryByOnuManageIP;
    }

    public void setQueryByOnuManageIP(boolean queryByOnuManageIP) {
        this.queryByOnuManageIP = queryByOnuManageIP;
    }

    public String getOnuManageIp() {
        return onuManageIp;
    }

    public void setOnuManageIp(String onuManageIp) {
        this.onuManageIp = onuManageIp;
    }

    public OnuAttriCondition getOnuAttriCondition() {
        return onuAttriCondition;
    }

    public void setOnuAttriCondition(OnuAttriCondition onuAttriCondition) {
        this.onuAttriCondition = onuAttriCondition;
    }

    public OnuBussinessCondition getOnuBussinessCondition() {
        return onuBussinessCondition;
    }

    public void setOnuBussinessCondition(OnuBussinessCondition onuBussinessCondition) {
        this.onuBussinessCondition = onuBussinessCondition;
    }

    public OnuUserCondition getUserCondition() {
        return userCondition;
    }

    public void setUserCondition(OnuUserCondition userCondition) {
        this.userCondition = userCondition;
    }
}
