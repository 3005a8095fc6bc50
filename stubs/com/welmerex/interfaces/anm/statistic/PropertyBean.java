// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.statistic;

public class PropertyBean implements java.io.Serializable {
    private int no;

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
