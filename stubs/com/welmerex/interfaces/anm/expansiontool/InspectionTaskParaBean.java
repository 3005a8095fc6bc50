// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.bean.cm.FtpBean;

public class InspectionTaskParaBean implements java.io.Serializable {
    private ExportLocationType eLocation;
    private int templateId;
    private int exportType;
    private String localFilePath;
    private FtpBean ftpBean;

    public ExportLocationType geteLocation() {
        return eLocation;
    }

    public void seteLocation(ExportLocationType eLocation) {
        this.eLocation = eLocation;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public int getExportType() {
        return exportType;
    }

    public void setExportType(int exportType) {
        this.exportType = exportType;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public FtpBean getFtpBean() {
        return ftpBean;
    }

    public void setFtpBean(FtpBean ftpBean) {
        this.ftpBean = ftpBean;
    }
}
