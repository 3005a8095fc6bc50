// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no equals or hashCode.
 */
public class VOltResTemplateIce implements java.io.Serializable {
    public int iTemplateId;
    public String strTemplateName;
    public String strContent;

    public VOltResTemplateIce() {
    }

    public VOltResTemplateIce(int iTemplateId, String strTemplateName, String strContent) {
        this.iTemplateId = iTemplateId;
        this.strTemplateName = strTemplateName;
        this.strContent = strContent;
    }
}
