// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class ConfigErrorMessage implements java.io.Serializable {
    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
