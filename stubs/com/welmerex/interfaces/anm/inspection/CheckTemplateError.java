// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public class CheckTemplateError implements java.io.Serializable {
    private int errorId;
    private String reasonCStr;
    private String sugestionCStr;

    public CheckTemplateError() {
    }

    public CheckTemplateError(int errorId, String reasonCStr, String sugestionCStr) {
        this.errorId = errorId;
        this.reasonCStr = reasonCStr;
        this.sugestionCStr = sugestionCStr;
    }

    public int getErrorId() {
        return errorId;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    public String getReasonCStr() {
        return reasonCStr;
    }

    public void setReasonCStr(String reasonCStr) {
        this.reasonCStr = reasonCStr;
    }

    public String getSugestionCStr() {
        return sugestionCStr;
    }

    public void setSugestionCStr(String sugestionCStr) {
        this.sugestionCStr = sugestionCStr;
    }
}
