// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import java.util.Map;

public class PonTransferCheckBean implements java.io.Serializable {
    private Map<String, String> ponCheckMap;
    private int errorCode;
    private int errorType;
    private String detail;
    private ObjectGoalBean objectGoalBean;

    public Map<String, String> getPonCheckMap() {
        return ponCheckMap;
    }

    public void setPonCheckMap(Map<String, String> ponCheckMap) {
        this.ponCheckMap = ponCheckMap;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ObjectGoalBean getObjectGoalBean() {
        return objectGoalBean;
    }

    public void setObjectGoalBean(ObjectGoalBean objectGoalBean) {
        this.objectGoalBean = objectGoalBean;
    }
}
