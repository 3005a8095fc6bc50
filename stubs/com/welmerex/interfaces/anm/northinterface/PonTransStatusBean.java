// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

public class PonTransStatusBean implements java.io.Serializable {
    private String showName;
    private boolean isAlready;
    private boolean isSuccess;
    private int rate;
    private int errorCode;
    private int errorType;
    private String detail;
    private ObjectGoalBean objectGoalBean;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public boolean getIsAlready() {
        return isAlready;
    }

    public void setIsAlready(boolean isAlready) {
        this.isAlready = isAlready;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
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
