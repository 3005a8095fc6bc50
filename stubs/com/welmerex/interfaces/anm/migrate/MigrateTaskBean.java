// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

public class MigrateTaskBean<T> implements java.io.Serializable {
    private T id;
    private T taskID;
    private String taskName;
    private TaskStatus enStatus;
    private int createUserID;
    private String checkTime;
    private String checkResult;
    private String createTime;
    private String updateTime;
    private String startTime;
    private String endTime;
    private String taskParam;
    private String taskResult;

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    public T getTaskID() {
        return taskID;
    }

    public void setTaskID(T taskID) {
        this.taskID = taskID;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public TaskStatus getEnStatus() {
        return enStatus;
    }

    public void setEnStatus(TaskStatus enStatus) {
        this.enStatus = enStatus;
    }

    public int getCreateUserID() {
        return createUserID;
    }

    public void setCreateUserID(int createUserID) {
        this.createUserID = createUserID;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTaskParam() {
        return taskParam;
    }

    public void setTaskParam(String taskParam) {
        this.taskParam = taskParam;
    }

    public String getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }
}
