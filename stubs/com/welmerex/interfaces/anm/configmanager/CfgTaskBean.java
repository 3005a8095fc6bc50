// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public class CfgTaskBean implements java.io.Serializable {
    private int taskId;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
