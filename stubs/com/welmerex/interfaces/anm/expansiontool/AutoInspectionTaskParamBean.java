// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class AutoInspectionTaskParamBean implements java.io.Serializable {
    private int iCheckTempleteID;
    private java.util.List<AutoInspectionTaskTargetBean> iCheckTargetObjectList = new java.util.ArrayList<AutoInspectionTaskTargetBean>();

    public int getiCheckTempleteID() {
        return iCheckTempleteID;
    }

    public void setiCheckTempleteID(int iCheckTempleteID) {
        this.iCheckTempleteID = iCheckTempleteID;
    }

    public java.util.List<AutoInspectionTaskTargetBean> getiCheckTargetObjectList() {
        return iCheckTargetObjectList;
    }

    public void setiCheckTargetObjectList(java.util.List<AutoInspectionTaskTargetBean> iCheckTargetObjectList) {
        this.iCheckTargetObjectList = iCheckTargetObjectList;
    }
}
