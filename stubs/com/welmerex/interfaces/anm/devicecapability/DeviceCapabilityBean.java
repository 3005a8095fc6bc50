// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

public class DeviceCapabilityBean implements java.io.Serializable {
    private CapabilityBean capability;
    private java.util.List<BatchCfgCapabilityBean> batchConfigCaps;
    private int qinQ;
    private int rms;
    private java.util.List<SystemStatusBean> systemStatuses;

    public CapabilityBean getCapability() {
        return capability;
    }

    public void setCapability(CapabilityBean capability) {
        this.capability = capability;
    }

    public java.util.List<BatchCfgCapabilityBean> getBatchConfigCaps() {
        return batchConfigCaps;
    }

    public void setBatchConfigCaps(java.util.List<BatchCfgCapabilityBean> batchConfigCaps) {
        this.batchConfigCaps = batchConfigCaps;
    }

    public int getQinQ() {
        return qinQ;
    }

    public void setQinQ(int qinQ) {
        this.qinQ = qinQ;
    }

    public int getRms() {
        return rms;
    }

    public void setRms(int rms) {
        this.rms = rms;
    }

    public java.util.List<SystemStatusBean> getSystemStatuses() {
        return systemStatuses;
    }

    public void setSystemStatuses(java.util.List<SystemStatusBean> systemStatuses) {
        this.systemStatuses = systemStatuses;
    }
}
