// Stand-in for the client's local settings, which no registry serves: the settings a run puts in.
package com.welmerex.interfaces.localsetting.global;

public final class GlobalLocalSettingMgr {

    private static final GlobalLocalSettingMgr SETTING = new GlobalLocalSettingMgr();

    private volatile int timeMode;

    private GlobalLocalSettingMgr() {
    }

    public static GlobalLocalSettingMgr getSetting() {
        return SETTING;
    }

    /** 1 shows times in UTC, as the devices send them; 0 in the local time zone. */
    public int getTimeMode() {
        return timeMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }
}
