// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.localsetting.global;

public class GlobalLocalSetting implements java.io.Serializable {
    private int timeMode;

    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }
}
