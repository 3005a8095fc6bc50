// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean;

public class DeleteBean extends AbstractBean {
    private int objId;

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }
}
