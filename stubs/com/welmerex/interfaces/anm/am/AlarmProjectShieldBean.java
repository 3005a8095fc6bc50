// Stand-in for the client's bean, which no registry serves: the alarm shielding of one NE's project.
package com.welmerex.interfaces.anm.am;

public class AlarmProjectShieldBean implements java.io.Serializable {
    private int neId;
    private boolean autoFinish;
    private String startDateTime;
    private String endDateTime;
    private boolean finish;
    private boolean isNew = true;

    public AlarmProjectShieldBean() {
    }

    public AlarmProjectShieldBean(int neId, boolean autoFinish, String startDateTime, String endDateTime, boolean finish) {
        this.neId = neId;
        this.autoFinish = autoFinish;
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        this.finish = finish;
    }

    public int getNeId() {
        return neId;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public boolean isFinish() {
        return finish;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
}
