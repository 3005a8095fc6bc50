// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.pm;

public class PmSwitchObjectBean implements java.io.Serializable {
    private PmSwitchObjectType eObjectType;
    private int iNeID;
    private int iShelfID;
    private int iSlotNo;
    private int iPonNo;
    private int iOnuNo;
    private int iObjectId;
    private String iObjectName;
    private PmSwitchConfigInfoBean pmSwitchConfigInfoBean;

    public PmSwitchObjectType geteObjectType() {
        return eObjectType;
    }

    public void seteObjectType(PmSwitchObjectType eObjectType) {
        this.eObjectType = eObjectType;
    }

    public int getiNeID() {
        return iNeID;
    }

    public void setiNeID(int iNeID) {
        this.iNeID = iNeID;
    }

    public int getiShelfID() {
        return iShelfID;
    }

    public void setiShelfID(int iShelfID) {
        this.iShelfID = iShelfID;
    }

    public int getiSlotNo() {
        return iSlotNo;
    }

    public void setiSlotNo(int iSlotNo) {
        this.iSlotNo = iSlotNo;
    }

    public int getiPonNo() {
        return iPonNo;
    }

    public void setiPonNo(int iPonNo) {
        this.iPonNo = iPonNo;
    }

    public int getiOnuNo() {
        return iOnuNo;
    }

    public void setiOnuNo(int iOnuNo) {
        this.iOnuNo = iOnuNo;
    }

    public int getiObjectId() {
        return iObjectId;
    }

    public void setiObjectId(int iObjectId) {
        this.iObjectId = iObjectId;
    }

    public String getiObjectName() {
        return iObjectName;
    }

    public void setiObjectName(String iObjectName) {
        this.iObjectName = iObjectName;
    }

    public PmSwitchConfigInfoBean getPmSwitchConfigInfoBean() {
        return pmSwitchConfigInfoBean;
    }

    public void setPmSwitchConfigInfoBean(PmSwitchConfigInfoBean pmSwitchConfigInfoBean) {
        this.pmSwitchConfigInfoBean = pmSwitchConfigInfoBean;
    }
}
