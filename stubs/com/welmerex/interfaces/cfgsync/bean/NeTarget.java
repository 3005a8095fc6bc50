// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.cfgsync.bean;

public class NeTarget extends SimpleTarget {
    private int typeId;
    private String ip;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
