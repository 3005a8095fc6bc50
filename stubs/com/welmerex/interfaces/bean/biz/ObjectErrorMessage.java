// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class ObjectErrorMessage implements java.io.Serializable {
    private String errorString;

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }
}
