// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

/**
 * No slice2java equals or hashCode; templates compare by identity.
 */
public class OpenStationTemplateIce implements java.io.Serializable {
    public int iTemplateId;
    public String strTemplateName;
    public String strComment;
    public String strFtpPath;
    public int iNeType;
    public String strTime;
    public int userId;

    public OpenStationTemplateIce() {
    }

    public OpenStationTemplateIce(int iTemplateId, String strTemplateName, String strComment, String strFtpPath, int iNeType, String strTime, int userId) {
        this.iTemplateId = iTemplateId;
        this.strTemplateName = strTemplateName;
        this.strComment = strComment;
        this.strFtpPath = strFtpPath;
        this.iNeType = iNeType;
        this.strTime = strTime;
        this.userId = userId;
    }
}
