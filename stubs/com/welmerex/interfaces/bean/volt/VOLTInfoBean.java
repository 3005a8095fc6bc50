/*
 * Stand-in for the client's bean, which no registry serves: one virtual OLT. The actual IP is the
 * IP without the address-family prefix ("IPV4;" or "IPV6;") that the conversion to Ice adds.
 */
package com.welmerex.interfaces.bean.volt;

import java.util.List;

public class VOLTInfoBean implements java.io.Serializable {
    private int physicalNeID;
    private String physicalNeIP;
    private int virtualNeID;
    private int voltID;
    private String voltName;
    private int alarmReportMode;
    private String ip;
    private VOLTResourceCollection resourceCollection;
    private List<VOLTObjectInfo> voltObjects;

    public int getPhysicalNeID() {
        return physicalNeID;
    }

    public void setPhysicalNeID(int physicalNeID) {
        this.physicalNeID = physicalNeID;
    }

    public String getPhysicalNeIP() {
        return physicalNeIP;
    }

    public void setPhysicalNeIP(String physicalNeIP) {
        this.physicalNeIP = physicalNeIP;
    }

    public int getVirtualNeID() {
        return virtualNeID;
    }

    public void setVirtualNeID(int virtualNeID) {
        this.virtualNeID = virtualNeID;
    }

    public int getVoltID() {
        return voltID;
    }

    public void setVoltID(int voltID) {
        this.voltID = voltID;
    }

    public String getVoltName() {
        return voltName;
    }

    public void setVoltName(String voltName) {
        this.voltName = voltName;
    }

    public int getAlarmReportMode() {
        return alarmReportMode;
    }

    public void setAlarmReportMode(int alarmReportMode) {
        this.alarmReportMode = alarmReportMode;
    }

    public String getIP() {
        return ip;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public String getActualIP() {
        return ip == null ? null : ip.replace("IPV4;", "").replace("IPV6;", "");
    }

    public VOLTResourceCollection getResourceCollection() {
        return resourceCollection;
    }

    public void setResourceCollection(VOLTResourceCollection resourceCollection) {
        this.resourceCollection = resourceCollection;
    }

    public List<VOLTObjectInfo> getVoltObjects() {
        return voltObjects;
    }

    public void setVoltObjects(List<VOLTObjectInfo> voltObjects) {
        this.voltObjects = voltObjects;
    }
}
