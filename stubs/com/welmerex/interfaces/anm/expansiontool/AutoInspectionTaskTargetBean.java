// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class AutoInspectionTaskTargetBean implements java.io.Serializable {
    private int iObjectID;
    private int iObjectNo;
    private String strObjName;

    public int getiObjectID() {
        return iObjectID;
    }

    public void setiObjectID(int iObjectID) {
        this.iObjectID = iObjectID;
    }

    public int getiObjectNo() {
        return iObjectNo;
    }

    public void setiObjectNo(int iObjectNo) {
        this.iObjectNo = iObjectNo;
    }

    public String getStrObjName() {
        return strObjName;
    }

    public void setStrObjName(String strObjName) {
        this.strObjName = strObjName;
    }
}
