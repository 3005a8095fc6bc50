// Stand-in for the client's bean, which no registry serves.
package com.welmerex.common.data.task;

import com.welmerex.interfaces.bean.cm.ObjectBean;

public class TaskResultBean implements java.io.Serializable {
    private long id;
    private int taskId;
    private int exeTime;
    private String receiveTime;
    private ObjectBean objectBean;
    private int neId;
    private Object extendObject;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getExeTime() {
        return exeTime;
    }

    public void setExeTime(int exeTime) {
        this.exeTime = exeTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public ObjectBean getObjectBean() {
        return objectBean;
    }

    public void setObjectBean(ObjectBean objectBean) {
        this.objectBean = objectBean;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public Object getExtendObject() {
        return extendObject;
    }

    public void setExtendObject(Object extendObject) {
        this.extendObject = extendObject;
    }
}
