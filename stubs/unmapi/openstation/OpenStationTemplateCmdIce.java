// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

/**
 * Lacks slice2java's equals and hashCode; identity comparison only.
 */
public class OpenStationTemplateCmdIce implements java.io.Serializable {
    public String strTemplateName;
    public String strComment;
    public int iNeType;
    public unmapi.FtpInfoIce ftpServerInfo;

    public OpenStationTemplateCmdIce() {
    }

    public OpenStationTemplateCmdIce(String strTemplateName, String strComment, int iNeType, unmapi.FtpInfoIce ftpServerInfo) {
        this.strTemplateName = strTemplateName;
        this.strComment = strComment;
        this.iNeType = iNeType;
        this.ftpServerInfo = ftpServerInfo;
    }
}
