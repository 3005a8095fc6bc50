// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.configmanager;

public class CfgErrorCode implements java.io.Serializable {
    private CfgErrorInfor errorInfor;
    private java.util.List<CfgErrorInfor> errorInforItems;

    public CfgErrorInfor getErrorInfor() {
        return errorInfor;
    }

    public void setErrorInfor(CfgErrorInfor errorInfor) {
        this.errorInfor = errorInfor;
    }

    public java.util.List<CfgErrorInfor> getErrorInforItems() {
        return errorInforItems;
    }

    public void setErrorInforItems(java.util.List<CfgErrorInfor> errorInforItems) {
        this.errorInforItems = errorInforItems;
    }
}
