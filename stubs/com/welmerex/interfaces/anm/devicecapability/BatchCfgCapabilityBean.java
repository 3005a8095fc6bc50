// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.devicecapability;

public class BatchCfgCapabilityBean implements java.io.Serializable {
    private int cmdId;
    private java.util.List<Integer> templateTypes;

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public java.util.List<Integer> getTemplateTypes() {
        return templateTypes;
    }

    public void setTemplateTypes(java.util.List<Integer> templateTypes) {
        this.templateTypes = templateTypes;
    }
}
