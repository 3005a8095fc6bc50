// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuServiceVisualizationData implements java.io.Serializable {
    private String oltServiceName;
    private com.welmerex.interfaces.anm.onu.svlan.SvlanBizType serviceType;
    private Short svlanId;
    private Short cvlanId;
    private VlanMode cvlanMode;
    private Short transCvlanId;
    private Integer portNO;
    private int servicePortNo;
    private String portName;
    private OnuVoipServiceInfoBean voipServiceInfo;
    private java.util.Set<Long> uplinkValues;

    public String getOltServiceName() {
        return oltServiceName;
    }

    public void setOltServiceName(String oltServiceName) {
        this.oltServiceName = oltServiceName;
    }

    public com.welmerex.interfaces.anm.onu.svlan.SvlanBizType getServiceType() {
        return serviceType;
    }

    public void setServiceType(com.welmerex.interfaces.anm.onu.svlan.SvlanBizType serviceType) {
        this.serviceType = serviceType;
    }

    public Short getSvlanId() {
        return svlanId;
    }

    public void setSvlanId(Short svlanId) {
        this.svlanId = svlanId;
    }

    public Short getCvlanId() {
        return cvlanId;
    }

    public void setCvlanId(Short cvlanId) {
        this.cvlanId = cvlanId;
    }

    public VlanMode getCvlanMode() {
        return cvlanMode;
    }

    public void setCvlanMode(VlanMode cvlanMode) {
        this.cvlanMode = cvlanMode;
    }

    public Short getTransCvlanId() {
        return transCvlanId;
    }

    public void setTransCvlanId(Short transCvlanId) {
        this.transCvlanId = transCvlanId;
    }

    public Integer getPortNO() {
        return portNO;
    }

    public void setPortNO(Integer portNO) {
        this.portNO = portNO;
    }

    public int getServicePortNo() {
        return servicePortNo;
    }

    public void setServicePortNo(int servicePortNo) {
        this.servicePortNo = servicePortNo;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public OnuVoipServiceInfoBean getVoipServiceInfo() {
        return voipServiceInfo;
    }

    public void setVoipServiceInfo(OnuVoipServiceInfoBean voipServiceInfo) {
        this.voipServiceInfo = voipServiceInfo;
    }

    public java.util.Set<Long> getUplinkValues() {
        return uplinkValues;
    }

    public void setUplinkValues(java.util.Set<Long> uplinkValues) {
        this.uplinkValues = uplinkValues;
    }
}
