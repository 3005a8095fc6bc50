// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class FaultDetectionItemInfo implements java.io.Serializable {
    private FaultDetectionItemIDEnum detectionItemID;
    private String detectionItemName;
    private FaultDetectionItemTypeEnum detectionType;
    private boolean common;
    private int continueFlag;
    private int index;
    private String faultType;
    private java.util.Vector<FaultInfoBean> vecFaultInfoBeans;
    private FaultDetectionObjectTypeEnum detectionObjectType;
    private java.util.Vector<SubAttributeBean> subAttributes;
    private java.util.Vector<FaultDetectionParam> faultDetectionParams;

    public FaultDetectionItemIDEnum getDetectionItemID() {
        return detectionItemID;
    }

    public void setDetectionItemID(FaultDetectionItemIDEnum detectionItemID) {
        this.detectionItemID = detectionItemID;
    }

    public String getDetectionItemName() {
        return detectionItemName;
    }

    public void setDetectionItemName(String detectionItemName) {
        this.detectionItemName = detectionItemName;
    }

    public FaultDetectionItemTypeEnum getDetectionType() {
        return detectionType;
    }

    public void setDetectionType(FaultDetectionItemTypeEnum detectionType) {
        this.detectionType = detectionType;
    }

    public boolean isCommon() {
        return common;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFaultType() {
        return faultType;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public java.util.Vector<FaultInfoBean> getVecFaultInfoBeans() {
        return vecFaultInfoBeans;
    }

    public void setVecFaultInfoBeans(java.util.Vector<FaultInfoBean> vecFaultInfoBeans) {
        this.vecFaultInfoBeans = vecFaultInfoBeans;
    }

    public FaultDetectionObjectTypeEnum getDetectionObjectType() {
        return detectionObjectType;
    }

    public void setDetectionObjectType(FaultDetectionObjectTypeEnum detectionObjectType) {
        this.detectionObjectType = detectionObjectType;
    }

    public java.util.Vector<SubAttributeBean> getSubAttributes() {
        return subAttributes;
    }

    public void setSubAttributes(java.util.Vector<SubAttributeBean> subAttributes) {
        this.subAttributes = subAttributes;
    }

    public java.util.Vector<FaultDetectionParam> getFaultDetectionParams() {
        return faultDetectionParams;
    }

    public void setFaultDetectionParams(java.util.Vector<FaultDetectionParam> faultDetectionParams) {
        this.faultDetectionParams = faultDetectionParams;
    }
}
