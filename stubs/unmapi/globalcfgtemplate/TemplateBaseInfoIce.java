// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Unlike a class Ice generates from a Slice struct, this stub has no equals, hashCode or clone.
 */
public class TemplateBaseInfoIce implements java.io.Serializable {
    public int iTemplateId;
    public int iTemplateType;
    public int iDeviceType;
    public String strTemplateName;

    public TemplateBaseInfoIce() {
    }

    public TemplateBaseInfoIce(int iTemplateId, int iTemplateType, int iDeviceType, String strTemplateName) {
        this.iTemplateId = iTemplateId;
        this.iTemplateType = iTemplateType;
        this.iDeviceType = iDeviceType;
        this.strTemplateName = strTemplateName;
    }
}
