// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import java.util.List;

public class PreConfigStructBean implements java.io.Serializable {
    private int functionId;
    private int status;
    private ObjectGoalBean goalBean;
    private List<Object> colDatas;

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ObjectGoalBean getGoalBean() {
        return goalBean;
    }

    public void setGoalBean(ObjectGoalBean goalBean) {
        this.goalBean = goalBean;
    }

    public List<Object> getColDatas() {
        return colDatas;
    }

    public void setColDatas(List<Object> colDatas) {
        this.colDatas = colDatas;
    }
}
