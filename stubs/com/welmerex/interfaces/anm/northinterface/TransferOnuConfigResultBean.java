// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import java.util.Vector;

public class TransferOnuConfigResultBean implements java.io.Serializable {
    private int totalNum;
    private int sucessNum;
    private int failedNum;
    private Vector<OnuConfigResultInfoBean> resultBeans;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSucessNum() {
        return sucessNum;
    }

    public void setSucessNum(int sucessNum) {
        this.sucessNum = sucessNum;
    }

    public int getFailedNum() {
        return failedNum;
    }

    public void setFailedNum(int failedNum) {
        this.failedNum = failedNum;
    }

    public Vector<OnuConfigResultInfoBean> getResultBeans() {
        return resultBeans;
    }

    public void setResultBeans(Vector<OnuConfigResultInfoBean> resultBeans) {
        this.resultBeans = resultBeans;
    }
}
