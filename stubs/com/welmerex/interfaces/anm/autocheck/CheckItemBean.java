// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

public class CheckItemBean implements java.io.Serializable {
    private int index;
    private String CName;
    private String EName;
    private String desp;
    private String EDesp;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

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

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public String getEDesp() {
        return EDesp;
    }

    public void setEDesp(String EDesp) {
        this.EDesp = EDesp;
    }
}
