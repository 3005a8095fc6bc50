// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

/**
 * Without slice2java's equals, hashCode and clone, templates with equal fields compare unequal.
 */
public class RPC_STAT_TEMPLATE implements java.io.Serializable {
    public int iTemplateId;
    public String strTemplateName;
    public RPC_STATTYPE eStatType;
    public RPC_STATSUBTYPE eStatSubType;
    public int[] arStatItems;
    public int iUserId;
    public String strCreateTime;
    public boolean bDefault;

    public RPC_STAT_TEMPLATE() {
    }

    public RPC_STAT_TEMPLATE(int iTemplateId, String strTemplateName, RPC_STATTYPE eStatType, RPC_STATSUBTYPE eStatSubType, int[] arStatItems, int iUserId, String strCreateTime, boolean bDefault) {
        this.iTemplateId = iTemplateId;
        this.strTemplateName = strTemplateName;
        this.eStatType = eStatType;
        this.eStatSubType = eStatSubType;
        this.arStatItems = arStatItems;
        this.iUserId = iUserId;
        this.strCreateTime = strCreateTime;
        this.bDefault = bDefault;
    }
}
