// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public class CfgParaBean implements java.io.Serializable {
    private java.util.Map<Integer, CfgObjectBean> objectMap;
    private int userIndex;
    private CfgOperationType operationType;
    private CfgTaskBean taskBean;

    public java.util.Map<Integer, CfgObjectBean> getObjectMap() {
        return objectMap;
    }

    public void setObjectMap(java.util.Map<Integer, CfgObjectBean> objectMap) {
        this.objectMap = objectMap;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public CfgOperationType getOperationType() {
        return operationType;
    }

    public void setOperationType(CfgOperationType operationType) {
        this.operationType = operationType;
    }

    public CfgTaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(CfgTaskBean taskBean) {
        this.taskBean = taskBean;
    }
}
