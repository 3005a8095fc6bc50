// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * This stub lacks the equals, hashCode and clone that Ice generates for a Slice struct, so query
 * conditions with equal fields do not compare equal.
 */
public class GlobalTemplateQueryConditionIce implements java.io.Serializable {
    public GlobalTemplateQueryTypeIce eQueryType;
    public int iDeviceType;
    public int iTemplateType;
    public int[] vecTemplateId;
    public String[] vecTemplateName;
    public int iProtoType;

    public GlobalTemplateQueryConditionIce() {
    }

    public GlobalTemplateQueryConditionIce(GlobalTemplateQueryTypeIce eQueryType, int iDeviceType, int iTemplateType, int[] vecTemplateId, String[] vecTemplateName, int iProtoType) {
        this.eQueryType = eQueryType;
        this.iDeviceType = iDeviceType;
        this.iTemplateType = iTemplateType;
        this.vecTemplateId = vecTemplateId;
        this.vecTemplateName = vecTemplateName;
        this.iProtoType = iProtoType;
    }
}
