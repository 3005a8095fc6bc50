// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.globaltemplate;

public class DeviceBindingInfoQueryConditionBean implements java.io.Serializable {
    private DeviceBindingQueryType queryType;
    private int[] vecNeId;
    private int[] vecTemplateId;

    public DeviceBindingQueryType getQueryType() {
        return queryType;
    }

    public void setQueryType(DeviceBindingQueryType queryType) {
        this.queryType = queryType;
    }

    public int[] getVecNeId() {
        return vecNeId;
    }

    public void setVecNeId(int[] vecNeId) {
        this.vecNeId = vecNeId;
    }

    public int[] getVecTemplateId() {
        return vecTemplateId;
    }

    public void setVecTemplateId(int[] vecTemplateId) {
        this.vecTemplateId = vecTemplateId;
    }
}
