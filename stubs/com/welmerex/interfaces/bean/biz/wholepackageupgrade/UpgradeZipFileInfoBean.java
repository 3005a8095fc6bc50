// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.wholepackageupgrade;

public class UpgradeZipFileInfoBean implements java.io.Serializable {
    private String fileName;
    private long size;
    private String crcCode;
    private String fileDescription;
    private java.util.List<UpgradeFileInfo> fileInfos;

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

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    public java.util.List<UpgradeFileInfo> getFileInfos() {
        return fileInfos;
    }

    public void setFileInfos(java.util.List<UpgradeFileInfo> fileInfos) {
        this.fileInfos = fileInfos;
    }
}
