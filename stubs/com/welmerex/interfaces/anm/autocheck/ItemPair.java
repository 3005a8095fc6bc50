// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

public class ItemPair implements java.io.Serializable {
    private String CName;
    private String EName;
    private String value;

    public String getCName() {
        return CName;
    }

    public void setCName(String CName) {
        this.CName = CName;
    }

    public String getEName() {
        return EName;
    }

    public void setEName(String EName) {
        this.EName = EName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
