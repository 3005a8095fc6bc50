// Stand-in for the client's bean, which no registry serves: the resources a vOLT may use.
package com.welmerex.interfaces.bean.volt;

public class VOLTResourceCollection implements java.io.Serializable {
    private int maxDynamicMACAddress;
    private int maxMulticastGroupNumber;
    private int maxServiceVLANNumber;
    private int maxTerminalUserNumber;

    public int getMaxDynamicMACAddress() {
        return maxDynamicMACAddress;
    }

    public void setMaxDynamicMACAddress(int maxDynamicMACAddress) {
        this.maxDynamicMACAddress = maxDynamicMACAddress;
    }

    public int getMaxMulticastGroupNumber() {
        return maxMulticastGroupNumber;
    }

    public void setMaxMulticastGroupNumber(int maxMulticastGroupNumber) {
        this.maxMulticastGroupNumber = maxMulticastGroupNumber;
    }

    public int getMaxServiceVLANNumber() {
        return maxServiceVLANNumber;
    }

    public void setMaxServiceVLANNumber(int maxServiceVLANNumber) {
        this.maxServiceVLANNumber = maxServiceVLANNumber;
    }

    public int getMaxTerminalUserNumber() {
        return maxTerminalUserNumber;
    }

    public void setMaxTerminalUserNumber(int maxTerminalUserNumber) {
        this.maxTerminalUserNumber = maxTerminalUserNumber;
    }
}
