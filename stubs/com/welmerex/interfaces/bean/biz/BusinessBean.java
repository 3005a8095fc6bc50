// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz;

public class BusinessBean implements java.io.Serializable {
    private int neID;

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }
}
