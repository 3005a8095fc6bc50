// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

public class VeipDataBean extends AbstractDataBean implements java.io.Serializable {
    private Integer onuPortNo;
    private Integer serviceTypeValue;
    private String serviceTemplate;
    private Integer cvlan;
    private Integer ccos;
    private Integer tvlan;
    private Integer tcos;
    private String upBwTemplate;
    private String downBwTemplate;
    private Integer gemport;

    public Integer getOnuPortNo() {
        return onuPortNo;
    }

    public void setOnuPortNo(Integer onuPortNo) {
        this.onuPortNo = onuPortNo;
    }

    public Integer getServiceTypeValue() {
        return serviceTypeValue;
    }

    public void setServiceTypeValue(Integer serviceTypeValue) {
        this.serviceTypeValue = serviceTypeValue;
    }

    public String getServiceTemplate() {
        return serviceTemplate;
    }

    public void setServiceTemplate(String serviceTemplate) {
        this.serviceTemplate = serviceTemplate;
    }

    public Integer getCvlan() {
        return cvlan;
    }

    public void setCvlan(Integer cvlan) {
        this.cvlan = cvlan;
    }

    public Integer getCcos() {
        return ccos;
    }

    public void setCcos(Integer ccos) {
        this.ccos = ccos;
    }

    public Integer getTvlan() {
        return tvlan;
    }

    public void setTvlan(Integer tvlan) {
        this.tvlan = tvlan;
    }

    public Integer getTcos() {
        return tcos;
    }

    public void setTcos(Integer tcos) {
        this.tcos = tcos;
    }

    public String getUpBwTemplate() {
        return upBwTemplate;
    }

    public void setUpBwTemplate(String upBwTemplate) {
        this.upBwTemplate = upBwTemplate;
    }

    public String getDownBwTemplate() {
        return downBwTemplate;
    }

    public void setDownBwTemplate(String downBwTemplate) {
        this.downBwTemplate = downBwTemplate;
    }

    public Integer getGemport() {
        return gemport;
    }

    public void setGemport(Integer gemport) {
        this.gemport = gemport;
    }
}
