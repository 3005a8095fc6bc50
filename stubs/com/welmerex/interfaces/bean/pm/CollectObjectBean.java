// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.pm;

public class CollectObjectBean implements java.io.Serializable {
    private int objectClass;
    private int objectNo;
    private int objectType;

    public int getObjectClass() {
        return objectClass;
    }

    public void setObjectClass(int objectClass) {
        this.objectClass = objectClass;
    }

    public int getObjectNo() {
        return objectNo;
    }

    public void setObjectNo(int objectNo) {
        this.objectNo = objectNo;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }
}
