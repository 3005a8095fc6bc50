// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class BusinessBean implements java.io.Serializable {
    private int neID;
    private int neType;
    private int objectID;
    private int configID;
    private String configName;
    private int timeOutSeconds;
    private boolean fakeCommand;
    private boolean isObjectMutiSelect;
    private CmdPrivOperId cmdPrivOperId;
    private Object userObject;
    private int boardType;

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public int getObjectID() {
        return objectID;
    }

    public void setObjectID(int objectID) {
        this.objectID = objectID;
    }

    public int getConfigID() {
        return configID;
    }

    public void setConfigID(int configID) {
        this.configID = configID;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public int getTimeOutSeconds() {
        return timeOutSeconds;
    }

    public void setTimeOutSeconds(int timeOutSeconds) {
        this.timeOutSeconds = timeOutSeconds;
    }

    public boolean isFakeCommand() {
        return fakeCommand;
    }

    public void setFakeCommand(boolean fakeCommand) {
        this.fakeCommand = fakeCommand;
    }

    public boolean isIsObjectMutiSelect() {
        return isObjectMutiSelect;
    }

    public void setIsObjectMutiSelect(boolean isObjectMutiSelect) {
        this.isObjectMutiSelect = isObjectMutiSelect;
    }

    public CmdPrivOperId getCmdPrivOperId() {
        return cmdPrivOperId;
    }

    public void setCmdPrivOperId(CmdPrivOperId cmdPrivOperId) {
        this.cmdPrivOperId = cmdPrivOperId;
    }

    public int getBoardType() {
        return boardType;
    }

    public void setBoardType(int boardType) {
        this.boardType = boardType;
    }

    public Object getUserObject() {
        return userObject;
    }

    public void setUserObject(Object userObject) {
        this.userObject = userObject;
    }
}
