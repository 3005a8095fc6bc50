// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class NEBean implements java.io.Serializable {
    private String name;
    private String ip;
    private int neType;
    private int objId;
    private Integer objNo;
    private int virtualNo;

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public Integer getObjNo() {
        return objNo;
    }

    public void setObjNo(Integer objNo) {
        this.objNo = objNo;
    }

    /** The number of the vOLT this NE is; 0 for a physical NE. */
    public int getVirtualNo() {
        return virtualNo;
    }

    public void setVirtualNo(int virtualNo) {
        this.virtualNo = virtualNo;
    }

    public Integer getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
