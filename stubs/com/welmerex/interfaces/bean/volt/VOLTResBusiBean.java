// Stand-in for the client's bean, which no registry serves: a template's resource settings, kept as JSON.
package com.welmerex.interfaces.bean.volt;

public class VOLTResBusiBean implements java.io.Serializable {
    private int maxTerminalUserNumber;
    private int maxServiceVLANNumber;

    public int getMaxTerminalUserNumber() {
        return maxTerminalUserNumber;
    }

    public void setMaxTerminalUserNumber(int maxTerminalUserNumber) {
        this.maxTerminalUserNumber = maxTerminalUserNumber;
    }

    public int getMaxServiceVLANNumber() {
        return maxServiceVLANNumber;
    }

    public void setMaxServiceVLANNumber(int maxServiceVLANNumber) {
        this.maxServiceVLANNumber = maxServiceVLANNumber;
    }
}
