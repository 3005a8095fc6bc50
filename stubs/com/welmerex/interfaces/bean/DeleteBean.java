// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean;

public class DeleteBean extends AbstractBean {
    private int objId;

    public DeleteBean() {
    }

    /** The deleted object objId, whose oid is the text of oid. */
    public DeleteBean(int objId, int oid, OperType operType) {
        this.objId = objId;
        setOid(String.valueOf(oid));
        setOperType(operType);
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }
}
