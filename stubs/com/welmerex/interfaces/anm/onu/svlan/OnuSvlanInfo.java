// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

public class OnuSvlanInfo implements java.io.Serializable {
    private int slotNo;
    private int ponNo;
    private int onuNo;
    private com.welmerex.interfaces.bean.cm.ont.OntBean ontBean;
    private String onuName;
    private String onuTypeName;
    private java.util.List<OnuPortSvlanInfo> subItems;
    private java.util.List<SvlanConfigError> configErrors;
    private SvlanResultType executionResult;

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public com.welmerex.interfaces.bean.cm.ont.OntBean getOntBean() {
        return ontBean;
    }

    public void setOntBean(com.welmerex.interfaces.bean.cm.ont.OntBean ontBean) {
        this.ontBean = ontBean;
    }

    public String getOnuName() {
        return onuName;
    }

    public void setOnuName(String onuName) {
        this.onuName = onuName;
    }

    public String getOnuTypeName() {
        return onuTypeName;
    }

    public void setOnuTypeName(String onuTypeName) {
        this.onuTypeName = onuTypeName;
    }

    public java.util.List<OnuPortSvlanInfo> getSubItems() {
        return subItems;
    }

    public void setSubItems(java.util.List<OnuPortSvlanInfo> subItems) {
        this.subItems = subItems;
    }

    public java.util.List<SvlanConfigError> getConfigErrors() {
        return configErrors;
    }

    public void setConfigErrors(java.util.List<SvlanConfigError> configErrors) {
        this.configErrors = configErrors;
    }

    public SvlanResultType getExecutionResult() {
        return executionResult;
    }

    public void setExecutionResult(SvlanResultType executionResult) {
        this.executionResult = executionResult;
    }
}
