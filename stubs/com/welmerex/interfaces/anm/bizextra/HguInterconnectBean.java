// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class HguInterconnectBean implements java.io.Serializable {
    private int factoryTypeId;
    private String factoryName;
    private String factoryEnName;
    private int emsType;
    private int fhResourceType;
    private int rmsType;
    private String display;
    private java.util.List<HguMacBean> hguMacBeans;

    public int getFactoryTypeId() {
        return factoryTypeId;
    }

    public void setFactoryTypeId(int factoryTypeId) {
        this.factoryTypeId = factoryTypeId;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getFactoryEnName() {
        return factoryEnName;
    }

    public void setFactoryEnName(String factoryEnName) {
        this.factoryEnName = factoryEnName;
    }

    public int getEmsType() {
        return emsType;
    }

    public void setEmsType(int emsType) {
        this.emsType = emsType;
    }

    public int getFhResourceType() {
        return fhResourceType;
    }

    public void setFhResourceType(int fhResourceType) {
        this.fhResourceType = fhResourceType;
    }

    public int getRmsType() {
        return rmsType;
    }

    public void setRmsType(int rmsType) {
        this.rmsType = rmsType;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public java.util.List<HguMacBean> getHguMacBeans() {
        return hguMacBeans;
    }

    public void setHguMacBeans(java.util.List<HguMacBean> hguMacBeans) {
        this.hguMacBeans = hguMacBeans;
    }
}
