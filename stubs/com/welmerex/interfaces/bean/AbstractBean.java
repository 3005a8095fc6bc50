// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean;

public class AbstractBean implements java.io.Serializable {
    private OperType operType;
    private String oid;

    public OperType getOperType() {
        return operType;
    }

    public void setOperType(OperType operType) {
        this.operType = operType;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
