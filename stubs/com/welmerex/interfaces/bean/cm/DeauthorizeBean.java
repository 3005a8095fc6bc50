// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class DeauthorizeBean implements java.io.Serializable {
    private int onuId;
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private com.welmerex.interfaces.bean.ErrorCode errorCode;
    private com.welmerex.interfaces.bean.biz.ConfigErrorMessage errorMessage;

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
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
