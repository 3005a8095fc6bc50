// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

public class OnuPortSvlanInfo implements java.io.Serializable {
    private String portNos;
    private String portNames;
    private String portTypes;
    private int cvlanId;
    private int svlanId;
    private boolean success;
    private SvlanBizType bizType;

    public String getPortNos() {
        return portNos;
    }

    public void setPortNos(String portNos) {
        this.portNos = portNos;
    }

    public String getPortNames() {
        return portNames;
    }

    public void setPortNames(String portNames) {
        this.portNames = portNames;
    }

    public String getPortTypes() {
        return portTypes;
    }

    public void setPortTypes(String portTypes) {
        this.portTypes = portTypes;
    }

    public int getCvlanId() {
        return cvlanId;
    }

    public void setCvlanId(int cvlanId) {
        this.cvlanId = cvlanId;
    }

    public int getSvlanId() {
        return svlanId;
    }

    public void setSvlanId(int svlanId) {
        this.svlanId = svlanId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SvlanBizType getBizType() {
        return bizType;
    }

    public void setBizType(SvlanBizType bizType) {
        this.bizType = bizType;
    }
}
