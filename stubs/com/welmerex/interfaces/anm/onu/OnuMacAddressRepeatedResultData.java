// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuMacAddressRepeatedResultData implements java.io.Serializable {
    private int neId;
    private String neName;
    private int ontId;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public int getOntId() {
        return ontId;
    }

    public void setOntId(int ontId) {
        this.ontId = ontId;
    }
}
