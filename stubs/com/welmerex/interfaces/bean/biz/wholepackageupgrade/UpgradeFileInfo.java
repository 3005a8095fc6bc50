// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.wholepackageupgrade;

public class UpgradeFileInfo implements java.io.Serializable {
    private String fileName;
    private long size;
    private String crcCode;
    private String version;
    private java.util.List<BoardTypeVersionInfo> matchedVersions;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getCrcCode() {
        return crcCode;
    }

    public void setCrcCode(String crcCode) {
        this.crcCode = crcCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public java.util.List<BoardTypeVersionInfo> getMatchedVersions() {
        return matchedVersions;
    }

    public void setMatchedVersions(java.util.List<BoardTypeVersionInfo> matchedVersions) {
        this.matchedVersions = matchedVersions;
    }
}
