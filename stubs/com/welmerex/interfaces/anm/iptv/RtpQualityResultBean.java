// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.iptv;

public class RtpQualityResultBean implements java.io.Serializable {
    private int neId;
    private int instanceId;
    private DetectionPoint detectionPoint;
    private int slotNo;
    private int portNo;
    private int onuNo;
    private int onuPortNo;
    private String startTime;
    private int remainingTime;
    private int normalPeriods;
    private int nullPeriods;
    private int lostPeriods;
    private int errorRtpPacketNum;
    private int duplicatePacketNum;
    private int maximumJitter;
    private int maximumTimeBetweenRTCP;
    private java.util.Vector rtpData;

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

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getNormalPeriods() {
        return normalPeriods;
    }

    public void setNormalPeriods(int normalPeriods) {
        this.normalPeriods = normalPeriods;
    }

    public int getNullPeriods() {
        return nullPeriods;
    }

    public void setNullPeriods(int nullPeriods) {
        this.nullPeriods = nullPeriods;
    }

    public int getLostPeriods() {
        return lostPeriods;
    }

    public void setLostPeriods(int lostPeriods) {
        this.lostPeriods = lostPeriods;
    }

    public int getErrorRtpPacketNum() {
        return errorRtpPacketNum;
    }

    public void setErrorRtpPacketNum(int errorRtpPacketNum) {
        this.errorRtpPacketNum = errorRtpPacketNum;
    }

    public int getDuplicatePacketNum() {
        return duplicatePacketNum;
    }

    public void setDuplicatePacketNum(int duplicatePacketNum) {
        this.duplicatePacketNum = duplicatePacketNum;
    }

    public int getMaximumJitter() {
        return maximumJitter;
    }

    public void setMaximumJitter(int maximumJitter) {
        this.maximumJitter = maximumJitter;
    }

    public int getMaximumTimeBetweenRTCP() {
        return maximumTimeBetweenRTCP;
    }

    public void setMaximumTimeBetweenRTCP(int maximumTimeBetweenRTCP) {
        this.maximumTimeBetweenRTCP = maximumTimeBetweenRTCP;
    }

    public java.util.Vector getRtpData() {
        return rtpData;
    }

    public void setRtpData(java.util.Vector rtpData) {
        this.rtpData = rtpData;
    }
}
