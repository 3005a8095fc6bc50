// Stand-in for the bus client's login information, which no registry serves.
package com.welmerex.busclient;

public class UnmBusClientInfo {
    private String logonIP;
    private int logonIndex;
    private String logonUserName;
    private String ramString;

    public String getLogonIP() {
        return logonIP;
    }

    public void setLogonIP(String logonIP) {
        this.logonIP = logonIP;
    }

    public int getLogonIndex() {
        return logonIndex;
    }

    public void setLogonIndex(int logonIndex) {
        this.logonIndex = logonIndex;
    }

    public String getLogonUserName() {
        return logonUserName;
    }

    public void setLogonUserName(String logonUserName) {
        this.logonUserName = logonUserName;
    }

    public String getRamString() {
        return ramString;
    }

    public void setRamString(String ramString) {
        this.ramString = ramString;
    }
}
