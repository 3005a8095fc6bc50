// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the field-wise equals, hashCode and clone Ice generates for structs.
 */
public class InspectionTaskParaIce implements java.io.Serializable {
    public ExportLocationType eLocation;
    public int iCheckTemplateID;
    public int iExportType;
    public String localFilePath;
    public unmapi.FtpInfoIce ftpServerInfo;

    public InspectionTaskParaIce() {
    }

    public InspectionTaskParaIce(ExportLocationType eLocation, int iCheckTemplateID, int iExportType, String localFilePath, unmapi.FtpInfoIce ftpServerInfo) {
        this.eLocation = eLocation;
        this.iCheckTemplateID = iCheckTemplateID;
        this.iExportType = iExportType;
        this.localFilePath = localFilePath;
        this.ftpServerInfo = ftpServerInfo;
    }
}
