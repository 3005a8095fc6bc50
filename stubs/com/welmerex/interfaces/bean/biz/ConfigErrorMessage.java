// Stand-in for the client's bean, which no registry serves: the errors a device returned, per object.
package com.welmerex.interfaces.bean.biz;

import java.util.ArrayList;
import java.util.List;

public class ConfigErrorMessage implements java.io.Serializable {
    private int errorCode;
    private List<ObjectErrorMessage> objectError = new ArrayList<ObjectErrorMessage>();

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public List<ObjectErrorMessage> getObjectError() {
        return objectError;
    }

    public void setObjectError(List<ObjectErrorMessage> objectError) {
        this.objectError = objectError;
    }
}
