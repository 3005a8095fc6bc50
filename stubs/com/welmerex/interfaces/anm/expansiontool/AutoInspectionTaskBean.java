// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class AutoInspectionTaskBean implements java.io.Serializable {
    private int iTaskNo;
    private int iTaskType;
    private int iTaskPeriod;
    private int iStatus;
    private String strTaskName;
    private String strTaskStartTime;
    private String strTaskEndTime;
    private String strTaskNextTime;
    private String userName;
    private boolean exportSucc;
    private boolean exportFail;
    private AutoInspectionTaskParamBean taskParam = new AutoInspectionTaskParamBean();

    public int getiTaskNo() {
        return iTaskNo;
    }

    public void setiTaskNo(int iTaskNo) {
        this.iTaskNo = iTaskNo;
    }

    public int getiTaskType() {
        return iTaskType;
    }

    public void setiTaskType(int iTaskType) {
        this.iTaskType = iTaskType;
    }

    public int getiTaskPeriod() {
        return iTaskPeriod;
    }

    public void setiTaskPeriod(int iTaskPeriod) {
        this.iTaskPeriod = iTaskPeriod;
    }

    public int getiStatus() {
        return iStatus;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getStrTaskName() {
        return strTaskName;
    }

    public void setStrTaskName(String strTaskName) {
        this.strTaskName = strTaskName;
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

    public String getStrTaskNextTime() {
        return strTaskNextTime;
    }

    public void setStrTaskNextTime(String strTaskNextTime) {
        this.strTaskNextTime = strTaskNextTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isExportSucc() {
        return exportSucc;
    }

    public void setExportSucc(boolean exportSucc) {
        this.exportSucc = exportSucc;
    }

    public boolean isExportFail() {
        return exportFail;
    }

    public void setExportFail(boolean exportFail) {
        this.exportFail = exportFail;
    }

    public AutoInspectionTaskParamBean getTaskParam() {
        return taskParam;
    }

    public void setTaskParam(AutoInspectionTaskParamBean taskParam) {
        this.taskParam = taskParam;
    }
}
