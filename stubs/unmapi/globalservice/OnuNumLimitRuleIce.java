// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so rules compare by identity.
 */
public class OnuNumLimitRuleIce implements java.io.Serializable {
    public int iRuleId;
    public OnuLimitType eLimitType;
    public int iLimitNum;
    public String strObjInfo;

    public OnuNumLimitRuleIce() {
    }

    public OnuNumLimitRuleIce(int iRuleId, OnuLimitType eLimitType, int iLimitNum, String strObjInfo) {
        this.iRuleId = iRuleId;
        this.eLimitType = eLimitType;
        this.iLimitNum = iLimitNum;
        this.strObjInfo = strObjInfo;
    }
}
