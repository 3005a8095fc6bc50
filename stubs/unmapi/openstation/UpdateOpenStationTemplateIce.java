// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public class UpdateOpenStationTemplateIce implements java.io.Serializable {
    public int iTemplateId;
    public String strComment;

    public UpdateOpenStationTemplateIce() {
    }

    public UpdateOpenStationTemplateIce(int iTemplateId, String strComment) {
        this.iTemplateId = iTemplateId;
        this.strComment = strComment;
    }
}
