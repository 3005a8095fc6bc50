// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

/**
 * No clone() here, unlike the Ice-generated class.
 */
public class OnuGroupInfoIce implements java.io.Serializable {
    public int iAreaId;
    public int iGroupId;
    public String strGroupName;
    public GroupRuleIce oGroupRule;

    public OnuGroupInfoIce() {
    }

    public OnuGroupInfoIce(int iAreaId, int iGroupId, String strGroupName, GroupRuleIce oGroupRule) {
        this.iAreaId = iAreaId;
        this.iGroupId = iGroupId;
        this.strGroupName = strGroupName;
        this.oGroupRule = oGroupRule;
    }
}
