// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

public class QinqDataBean extends AbstractDataBean implements java.io.Serializable {
    private Integer cvlan;
    private Integer cvlanCos;
    private String action;
    private Integer newVaue;
    private Integer svlan;
    private Integer svlanCos;
    private Integer serviceTypeValue;
    private String serviceTemplate;
    private String sAction;
    private Integer sValue;

    public Integer getCvlan() {
        return cvlan;
    }

    public void setCvlan(Integer cvlan) {
        this.cvlan = cvlan;
    }

    public Integer getCvlanCos() {
        return cvlanCos;
    }

    public void setCvlanCos(Integer cvlanCos) {
        this.cvlanCos = cvlanCos;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Integer getNewVaue() {
        return newVaue;
    }

    public void setNewVaue(Integer newVaue) {
        this.newVaue = newVaue;
    }

    public Integer getSvlan() {
        return svlan;
    }

    public void setSvlan(Integer svlan) {
        this.svlan = svlan;
    }

    public Integer getSvlanCos() {
        return svlanCos;
    }

    public void setSvlanCos(Integer svlanCos) {
        this.svlanCos = svlanCos;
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

    public Integer getActionValue() {
        return BeanUtil.getActionValue(action);
    }

    public String getsAction() {
        return sAction;
    }

    public void setsAction(String sAction) {
        this.sAction = sAction;
    }

    public Integer getsActionValue() {
        return BeanUtil.getActionValue(sAction);
    }

    public Integer getsValue() {
        return sValue;
    }

    public void setsValue(Integer sValue) {
        this.sValue = sValue;
    }
}
