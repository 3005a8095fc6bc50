// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class UserPropertyPortBean implements java.io.Serializable {
    private long objID;
    private int slotNO;
    private int ponNO;
    private int onuNo;
    private int portNo;
    private String portType;
    private int typePortNO;
    private String objInfo;

    public long getObjID() {
        return objID;
    }

    public void setObjID(long objID) {
        this.objID = objID;
    }

    public int getSlotNO() {
        return slotNO;
    }

    public void setSlotNO(int slotNO) {
        this.slotNO = slotNO;
    }

    public int getPonNO() {
        return ponNO;
    }

    public void setPonNO(int ponNO) {
        this.ponNO = ponNO;
    }

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public int getTypePortNO() {
        return typePortNO;
    }

    public void setTypePortNO(int typePortNO) {
        this.typePortNO = typePortNO;
    }

    public String getObjInfo() {
        return objInfo;
    }

    public void setObjInfo(String objInfo) {
        this.objInfo = objInfo;
    }
}
