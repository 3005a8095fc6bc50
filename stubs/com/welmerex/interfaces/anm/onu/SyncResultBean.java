// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class SyncResultBean implements java.io.Serializable {
    private int neId;
    private int totalNum;
    private int completeNum;
    private com.welmerex.interfaces.bean.ErrorCode errorCode;
    private com.welmerex.interfaces.bean.biz.ConfigErrorMessage errorMessage;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public com.welmerex.interfaces.bean.ErrorCode getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(com.welmerex.interfaces.bean.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public com.welmerex.interfaces.bean.biz.ConfigErrorMessage getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(com.welmerex.interfaces.bean.biz.ConfigErrorMessage errorMessage) {
        this.errorMessage = errorMessage;
    }
}
