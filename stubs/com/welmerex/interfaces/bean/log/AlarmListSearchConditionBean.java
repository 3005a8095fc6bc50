// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.log;

public class AlarmListSearchConditionBean implements java.io.Serializable {
    private String channelId;
    private String startListId;
    private String endListId;
    private String strOperTimeMin;
    private String strOperTimeMax;
    private int iEnd;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStartListId() {
        return startListId;
    }

    public void setStartListId(String startListId) {
        this.startListId = startListId;
    }

    public String getEndListId() {
        return endListId;
    }

    public void setEndListId(String endListId) {
        this.endListId = endListId;
    }

    public String getStrOperTimeMin() {
        return strOperTimeMin;
    }

    public void setStrOperTimeMin(String strOperTimeMin) {
        this.strOperTimeMin = strOperTimeMin;
    }

    public String getStrOperTimeMax() {
        return strOperTimeMax;
    }

    public void setStrOperTimeMax(String strOperTimeMax) {
        this.strOperTimeMax = strOperTimeMax;
    }

    public int getiEnd() {
        return iEnd;
    }

    public void setiEnd(int iEnd) {
        this.iEnd = iEnd;
    }
}
