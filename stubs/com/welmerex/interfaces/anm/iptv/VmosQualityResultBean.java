// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.iptv;

public class VmosQualityResultBean implements java.io.Serializable {
    private int neId;
    private int instanceId;
    private DetectionPoint detectionPoint;
    private int slotNo;
    private int portNo;
    private int onuNo;
    private int onuPortNo;
    private String startTime;
    private String beginTime;
    private String endTime;
    private int remainingTime;
    private int maxDf;
    private int minDf;
    private int maxMlr;
    private int minMlr;
    private int maxPlr;
    private int minPlr;
    private java.util.List<VmosQualityDetailBean> detailList;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public DetectionPoint getDetectionPoint() {
        return detectionPoint;
    }

    public void setDetectionPoint(DetectionPoint detectionPoint) {
        this.detectionPoint = detectionPoint;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public int getOnuNo() {
        return onuNo;
    }

    public void setOnuNo(int onuNo) {
        this.onuNo = onuNo;
    }

    public int getOnuPortNo() {
        return onuPortNo;
    }

    public void setOnuPortNo(int onuPortNo) {
        this.onuPortNo = onuPortNo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getMaxDf() {
        return maxDf;
    }

    public void setMaxDf(int maxDf) {
        this.maxDf = maxDf;
    }

    public int getMinDf() {
        return minDf;
    }

    public void setMinDf(int minDf) {
        this.minDf = minDf;
    }

    public int getMaxMlr() {
        return maxMlr;
    }

    public void setMaxMlr(int maxMlr) {
        this.maxMlr = maxMlr;
    }

    public int getMinMlr() {
        return minMlr;
    }

    public void setMinMlr(int minMlr) {
        this.minMlr = minMlr;
    }

    public int getMaxPlr() {
        return maxPlr;
    }

    public void setMaxPlr(int maxPlr) {
        this.maxPlr = maxPlr;
    }

    public int getMinPlr() {
        return minPlr;
    }

    public void setMinPlr(int minPlr) {
        this.minPlr = minPlr;
    }

    public java.util.List<VmosQualityDetailBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(java.util.List<VmosQualityDetailBean> detailList) {
        this.detailList = detailList;
    }
}
