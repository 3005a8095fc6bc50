// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

public class MigrateTaskMessageBean implements java.io.Serializable {
    private int subType;
    private MigrateTaskBean<Long> taskBean;

    public MigrateTaskMessageBean() {
    }

    public MigrateTaskMessageBean(int subType, MigrateTaskBean<Long> taskBean) {
        this.subType = subType;
        this.taskBean = taskBean;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public MigrateTaskBean<Long> getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(MigrateTaskBean<Long> taskBean) {
        this.taskBean = taskBean;
    }
}
