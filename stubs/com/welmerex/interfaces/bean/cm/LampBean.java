// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class LampBean implements java.io.Serializable {
    private int lampNo;
    private int lampStatus;

    public int getLampNo() {
        return lampNo;
    }

    public void setLampNo(int lampNo) {
        this.lampNo = lampNo;
    }

    public int getLampStatus() {
        return lampStatus;
    }

    public void setLampStatus(int lampStatus) {
        this.lampStatus = lampStatus;
    }
}
