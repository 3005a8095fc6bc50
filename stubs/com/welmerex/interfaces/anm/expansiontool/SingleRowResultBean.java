// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class SingleRowResultBean implements java.io.Serializable {
    private int errorCode;
    private String[] paramValues;
    private CheckObjectBean rowObject;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String[] getParamValues() {
        return paramValues;
    }

    public void setParamValues(String[] paramValues) {
        this.paramValues = paramValues;
    }

    public CheckObjectBean getRowObject() {
        return rowObject;
    }

    public void setRowObject(CheckObjectBean rowObject) {
        this.rowObject = rowObject;
    }
}
