// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.am;

public class AlmBean implements java.io.Serializable {
    private String manageip;

    public String getManageip() {
        return manageip;
    }

    public void setManageip(String manageip) {
        this.manageip = manageip;
    }
}
