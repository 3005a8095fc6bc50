// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.newonuprefonfig;

import com.welmerex.interfaces.bean.ErrorCode;
import java.util.List;

public class VecDataBean implements java.io.Serializable {
    private OnuAuthorizDataBean dataBean;
    private Integer deployType;
    private Integer timeOut;
    private boolean autoUpdate;
    private Integer exeState;
    private Integer exeNum;
    private boolean isSucc;
    private List<ErrorCode> errorCodes;
    private List<AbstractDataBean> qinqDataBeans;
    private List<AbstractDataBean> veipDataBeans;

    public OnuAuthorizDataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(OnuAuthorizDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public Integer getDeployType() {
        return deployType;
    }

    public void setDeployType(Integer deployType) {
        this.deployType = deployType;
    }

    public Integer getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(Integer timeOut) {
        this.timeOut = timeOut;
    }

    public boolean getAutoUpdate() {
        return autoUpdate;
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
    }

    public Integer getExeState() {
        return exeState;
    }

    public void setExeState(Integer exeState) {
        this.exeState = exeState;
    }

    public Integer getExeNum() {
        return exeNum;
    }

    public void setExeNum(Integer exeNum) {
        this.exeNum = exeNum;
    }

    public boolean getIsSucc() {
        return isSucc;
    }

    public void setIsSucc(boolean isSucc) {
        this.isSucc = isSucc;
    }

    public List<ErrorCode> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(List<ErrorCode> errorCodes) {
        this.errorCodes = errorCodes;
    }

    public List<AbstractDataBean> getQinqDataBeans() {
        return qinqDataBeans;
    }

    public void setQinqDataBeans(List<AbstractDataBean> qinqDataBeans) {
        this.qinqDataBeans = qinqDataBeans;
    }

    public List<AbstractDataBean> getVeipDataBeans() {
        return veipDataBeans;
    }

    public void setVeipDataBeans(List<AbstractDataBean> veipDataBeans) {
        this.veipDataBeans = veipDataBeans;
    }
}
