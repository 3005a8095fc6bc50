// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * This stub omits the equals, hashCode and clone that Ice generates for a Slice struct, so details
 * compare only by identity.
 */
public class TemplateDetailInfoIce implements java.io.Serializable {
    public unmapi.servicecfg.PBProtoIce stTemplateParamProto;
    public unmapi.servicecfg.ServiceConfigIce stTemplateParamData;
    public int iProtoType;

    public TemplateDetailInfoIce() {
    }

    public TemplateDetailInfoIce(unmapi.servicecfg.PBProtoIce stTemplateParamProto, unmapi.servicecfg.ServiceConfigIce stTemplateParamData, int iProtoType) {
        this.stTemplateParamProto = stTemplateParamProto;
        this.stTemplateParamData = stTemplateParamData;
        this.iProtoType = iProtoType;
    }
}
