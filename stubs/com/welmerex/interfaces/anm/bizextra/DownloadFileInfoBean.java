// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class DownloadFileInfoBean implements java.io.Serializable {
    private int neId;
    private String fileName;
    private boolean an6000Series;
    private String vrfName;
    private String vlanIp;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isAn6000Series() {
        return an6000Series;
    }

    public void setAn6000Series(boolean an6000Series) {
        this.an6000Series = an6000Series;
    }

    public String getVrfName() {
        return vrfName;
    }

    public void setVrfName(String vrfName) {
        this.vrfName = vrfName;
    }

    public String getVlanIp() {
        return vlanIp;
    }

    public void setVlanIp(String vlanIp) {
        this.vlanIp = vlanIp;
    }
}
