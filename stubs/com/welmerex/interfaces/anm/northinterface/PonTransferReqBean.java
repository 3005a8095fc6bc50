// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

import java.util.List;

public class PonTransferReqBean implements java.io.Serializable {
    private List<Object> souOntBeans;
    private boolean isNgn;
    private boolean isRestart;
    private int souNeId;
    private int hostNeId;
    private int hostSlotNo;
    private int hostPonNo;
    private String reqDetail;

    public List<Object> getSouOntBeans() {
        return souOntBeans;
    }

    public void setSouOntBeans(List<Object> souOntBeans) {
        this.souOntBeans = souOntBeans;
    }

    public boolean isIsNgn() {
        return isNgn;
    }

    public void setIsNgn(boolean isNgn) {
        this.isNgn = isNgn;
    }

    public boolean isIsRestart() {
        return isRestart;
    }

    public void setIsRestart(boolean isRestart) {
        this.isRestart = isRestart;
    }

    public int getSouNeId() {
        return souNeId;
    }

    public void setSouNeId(int souNeId) {
        this.souNeId = souNeId;
    }

    public int getHostNeId() {
        return hostNeId;
    }

    public void setHostNeId(int hostNeId) {
        this.hostNeId = hostNeId;
    }

    public int getHostSlotNo() {
        return hostSlotNo;
    }

    public void setHostSlotNo(int hostSlotNo) {
        this.hostSlotNo = hostSlotNo;
    }

    public int getHostPonNo() {
        return hostPonNo;
    }

    public void setHostPonNo(int hostPonNo) {
        this.hostPonNo = hostPonNo;
    }

    public String getReqDetail() {
        return reqDetail;
    }

    public void setReqDetail(String reqDetail) {
        this.reqDetail = reqDetail;
    }
}
