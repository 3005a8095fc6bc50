// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

import java.util.List;

public class MigrateGroupBean<T> implements java.io.Serializable {
    private T taskID;
    private T objectGroupID;
    private String groupName;
    private String updateTime;
    private List<MigrateObjectBean> objectBeans;
    private MigrateDstObject dstObject;
    private String srcOltStr;
    private String srcObjectStr;
    private String dstOltStr;
    private String dstObjectStr;

    public T getTaskID() {
        return taskID;
    }

    public void setTaskID(T taskID) {
        this.taskID = taskID;
    }

    public T getObjectGroupID() {
        return objectGroupID;
    }

    public void setObjectGroupID(T objectGroupID) {
        this.objectGroupID = objectGroupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<MigrateObjectBean> getObjectBeans() {
        return objectBeans;
    }

    public void setObjectBeans(List<MigrateObjectBean> objectBeans) {
        this.objectBeans = objectBeans;
    }

    public MigrateDstObject getDstObject() {
        return dstObject;
    }

    public void setDstObject(MigrateDstObject dstObject) {
        this.dstObject = dstObject;
    }

    public String getSrcOltStr() {
        return srcOltStr;
    }

    public void setSrcOltStr(String srcOltStr) {
        this.srcOltStr = srcOltStr;
    }

    public String getSrcObjectStr() {
        return srcObjectStr;
    }

    public void setSrcObjectStr(String srcObjectStr) {
        this.srcObjectStr = srcObjectStr;
    }

    public String getDstOltStr() {
        return dstOltStr;
    }

    public void setDstOltStr(String dstOltStr) {
        this.dstOltStr = dstOltStr;
    }

    public String getDstObjectStr() {
        return dstObjectStr;
    }

    public void setDstObjectStr(String dstObjectStr) {
        this.dstObjectStr = dstObjectStr;
    }
}
