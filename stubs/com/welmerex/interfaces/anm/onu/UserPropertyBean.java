// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class UserPropertyBean implements java.io.Serializable {
    private UserPropertyPortBean portBean;
    private String uniqueId;
    private String portIdentifier;
    private String transactionID;
    private String updateTime;
    private boolean isOnt;

    public UserPropertyPortBean getPortBean() {
        return portBean;
    }

    public void setPortBean(UserPropertyPortBean portBean) {
        this.portBean = portBean;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getPortIdentifier() {
        return portIdentifier;
    }

    public void setPortIdentifier(String portIdentifier) {
        this.portIdentifier = portIdentifier;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isIsOnt() {
        return isOnt;
    }

    public void setIsOnt(boolean isOnt) {
        this.isOnt = isOnt;
    }
}
