// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuBatchQueryResultBean implements java.io.Serializable {
    private int onlineStatus;
    private String oltIp;
    private String publicIp;
    private com.welmerex.interfaces.bean.cm.ont.OntBean ontBean;
    private OnuBusinessInfoBean onuBusinessInfoBean;

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getOltIp() {
        return oltIp;
    }

    public void setOltIp(String oltIp) {
        this.oltIp = oltIp;
    }

    public String getPublicIp() {
        return publicIp;
    }

    public void setPublicIp(String publicIp) {
        this.publicIp = publicIp;
    }

    public com.welmerex.interfaces.bean.cm.ont.OntBean getOntBean() {
        return ontBean;
    }

    public void setOntBean(com.welmerex.interfaces.bean.cm.ont.OntBean ontBean) {
        this.ontBean = ontBean;
    }

    public OnuBusinessInfoBean getOnuBusinessInfoBean() {
        return onuBusinessInfoBean;
    }

    public void setOnuBusinessInfoBean(OnuBusinessInfoBean onuBusinessInfoBean) {
        this.onuBusinessInfoBean = onuBusinessInfoBean;
    }
}
