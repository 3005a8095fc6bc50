// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class SynOnuNameTaskInfo implements java.io.Serializable {
    private SynOnuNameType eType;
    private SynOnuName[] vecObject;

    public SynOnuNameType geteType() {
        return eType;
    }

    public void seteType(SynOnuNameType eType) {
        this.eType = eType;
    }

    public SynOnuName[] getVecObject() {
        return vecObject;
    }

    public void setVecObject(SynOnuName[] vecObject) {
        this.vecObject = vecObject;
    }
}
