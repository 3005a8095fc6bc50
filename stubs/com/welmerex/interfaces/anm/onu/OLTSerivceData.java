// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OLTSerivceData implements java.io.Serializable {
    private String serviceName;
    private int startVlanId;
    private int endVlanId;
    private Integer vlanNO;
    private java.util.Set<Long> uplinkValues;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getStartVlanId() {
        return startVlanId;
    }

    public void setStartVlanId(int startVlanId) {
        this.startVlanId = startVlanId;
    }

    public int getEndVlanId() {
        return endVlanId;
    }

    public void setEndVlanId(int endVlanId) {
        this.endVlanId = endVlanId;
    }

    public Integer getVlanNO() {
        return vlanNO;
    }

    public void setVlanNO(Integer vlanNO) {
        this.vlanNO = vlanNO;
    }

    public java.util.Set<Long> getUplinkValues() {
        return uplinkValues;
    }

    public void setUplinkValues(java.util.Set<Long> uplinkValues) {
        this.uplinkValues = uplinkValues;
    }
}
