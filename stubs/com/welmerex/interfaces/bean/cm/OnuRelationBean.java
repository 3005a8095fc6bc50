// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class OnuRelationBean implements java.io.Serializable {
    private int topoId;
    private int onuRelationId;
    private int srcOntId;
    private int dstOntId;

    public int getTopoId() {
        return topoId;
    }

    public void setTopoId(int topoId) {
        this.topoId = topoId;
    }

    public int getOnuRelationId() {
        return onuRelationId;
    }

    public void setOnuRelationId(int onuRelationId) {
        this.onuRelationId = onuRelationId;
    }

    public int getSrcOntId() {
        return srcOntId;
    }

    public void setSrcOntId(int srcOntId) {
        this.srcOntId = srcOntId;
    }

    public int getDstOntId() {
        return dstOntId;
    }

    public void setDstOntId(int dstOntId) {
        this.dstOntId = dstOntId;
    }
}
