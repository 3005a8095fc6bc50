// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class InspectionTaskResultBean implements java.io.Serializable {
    private int iTaskNo;
    private int iState;
    private String strTaskStartTime;
    private String strTaskEndTime;
    private String strFileName;
    private String strDurationTime;

    public int getiTaskNo() {
        return iTaskNo;
    }

    public void setiTaskNo(int iTaskNo) {
        this.iTaskNo = iTaskNo;
    }

    public int getiState() {
        return iState;
    }

    public void setiState(int iState) {
        this.iState = iState;
    }

    public String getStrTaskStartTime() {
        return strTaskStartTime;
    }

    public void setStrTaskStartTime(String strTaskStartTime) {
        this.strTaskStartTime = strTaskStartTime;
    }

    public String getStrTaskEndTime() {
        return strTaskEndTime;
    }

    public void setStrTaskEndTime(String strTaskEndTime) {
        this.strTaskEndTime = strTaskEndTime;
    }

    public String getStrFileName() {
        return strFileName;
    }

    public void setStrFileName(String strFileName) {
        this.strFileName = strFileName;
    }

    public String getStrDurationTime() {
        return strDurationTime;
    }

    public void setStrDurationTime(String strDurationTime) {
        this.strDurationTime = strDurationTime;
    }
}
