// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class SynOnuName implements java.io.Serializable {
    private String strOnuName;
    private com.welmerex.interfaces.bean.NodeType eObjectType;
    private int iNeID;
    private int iOnuNo;
    private int iPonNo;
    private int iSlotNo;

    public String getStrOnuName() {
        return strOnuName;
    }

    public void setStrOnuName(String strOnuName) {
        this.strOnuName = strOnuName;
    }

    public com.welmerex.interfaces.bean.NodeType geteObjectType() {
        return eObjectType;
    }

    public void seteObjectType(com.welmerex.interfaces.bean.NodeType eObjectType) {
        this.eObjectType = eObjectType;
    }

    public int getiNeID() {
        return iNeID;
    }

    public void setiNeID(int iNeID) {
        this.iNeID = iNeID;
    }

    public int getiOnuNo() {
        return iOnuNo;
    }

    public void setiOnuNo(int iOnuNo) {
        this.iOnuNo = iOnuNo;
    }

    public int getiPonNo() {
        return iPonNo;
    }

    public void setiPonNo(int iPonNo) {
        this.iPonNo = iPonNo;
    }

    public int getiSlotNo() {
        return iSlotNo;
    }

    public void setiSlotNo(int iSlotNo) {
        this.iSlotNo = iSlotNo;
    }
}
