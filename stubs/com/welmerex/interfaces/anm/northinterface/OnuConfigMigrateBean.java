// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

public class OnuConfigMigrateBean implements java.io.Serializable {
    private int oltId;
    private int sourceOnuId;
    private int hostOnuId;

    public int getOltId() {
        return oltId;
    }

    public void setOltId(int oltId) {
        this.oltId = oltId;
    }

    public int getSourceOnuId() {
        return sourceOnuId;
    }

    public void setSourceOnuId(int sourceOnuId) {
        this.sourceOnuId = sourceOnuId;
    }

    public int getHostOnuId() {
        return hostOnuId;
    }

    public void setHostOnuId(int hostOnuId) {
        this.hostOnuId = hostOnuId;
    }
}
