// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class HybridInterceptSwitchBean implements java.io.Serializable {
    private int neId;
    private String neName;
    private String neIp;
    private String logicDomain;
    private boolean isOpen;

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

    public String getNeIp() {
        return neIp;
    }

    public void setNeIp(String neIp) {
        this.neIp = neIp;
    }

    public String getLogicDomain() {
        return logicDomain;
    }

    public void setLogicDomain(String logicDomain) {
        this.logicDomain = logicDomain;
    }

    public boolean isIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
