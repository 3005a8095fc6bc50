// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class HguMacBean implements java.io.Serializable {
    private String startMac;
    private String endMac;

    public String getStartMac() {
        return startMac;
    }

    public void setStartMac(String startMac) {
        this.startMac = startMac;
    }

    public String getEndMac() {
        return endMac;
    }

    public void setEndMac(String endMac) {
        this.endMac = endMac;
    }
}
