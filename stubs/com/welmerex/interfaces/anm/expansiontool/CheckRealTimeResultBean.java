// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.bean.user.ClientInfoBean;

public class CheckRealTimeResultBean implements java.io.Serializable {
    private int taskId;
    private int neId;
    private CheckItemResultBean checkItemResultBean;
    private boolean success;
    private String errInfo;
    private ClientInfoBean clientInfoBean;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public CheckItemResultBean getCheckItemResultBean() {
        return checkItemResultBean;
    }

    public void setCheckItemResultBean(CheckItemResultBean checkItemResultBean) {
        this.checkItemResultBean = checkItemResultBean;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }

    public ClientInfoBean getClientInfoBean() {
        return clientInfoBean;
    }

    public void setClientInfoBean(ClientInfoBean clientInfoBean) {
        this.clientInfoBean = clientInfoBean;
    }
}
