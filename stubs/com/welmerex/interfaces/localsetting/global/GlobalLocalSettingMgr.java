// Stand-in for the client's local settings manager, which no registry serves: it holds one setting.
package com.welmerex.interfaces.localsetting.global;

public class GlobalLocalSettingMgr {

    private static final GlobalLocalSetting SETTING = new GlobalLocalSetting();

    public static GlobalLocalSetting getSetting() {
        return SETTING;
    }
}
