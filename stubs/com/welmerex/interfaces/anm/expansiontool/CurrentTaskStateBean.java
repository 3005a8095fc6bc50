// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class CurrentTaskStateBean implements java.io.Serializable {
    private int iTaskNo;
    private int iState;
    private int iProgress;
    private String strTaskStartTime;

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

    public int getiProgress() {
        return iProgress;
    }

    public void setiProgress(int iProgress) {
        this.iProgress = iProgress;
    }

    public String getStrTaskStartTime() {
        return strTaskStartTime;
    }

    public void setStrTaskStartTime(String strTaskStartTime) {
        this.strTaskStartTime = strTaskStartTime;
    }
}
