// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

/**
 * This stub omits the clone() that Ice generates for its types, so a rule cannot be cloned.
 */
public class GroupRuleIce implements java.io.Serializable {
    public int[] vecOLTId;
    public int[] vecOnuType;
    public String strOnuName;
    public String strOnuAliasName;
    public OnuServiceLevel oServiceLevel;
    public OnuAuthType oOnuAuthMode;
    public String strOnuAuthInfo;
    public String strOnuSoftVersion;
    public String strOnuActiveTimeBegin;
    public String strOnuActiveTimeEnd;

    public GroupRuleIce() {
    }

    public GroupRuleIce(int[] vecOLTId, int[] vecOnuType, String strOnuName, String strOnuAliasName, OnuServiceLevel oServiceLevel, OnuAuthType oOnuAuthMode, String strOnuAuthInfo, String strOnuSoftVersion, String strOnuActiveTimeBegin, String strOnuActiveTimeEnd) {
        this.vecOLTId = vecOLTId;
        this.vecOnuType = vecOnuType;
        this.strOnuName = strOnuName;
        this.strOnuAliasName = strOnuAliasName;
        this.oServiceLevel = oServiceLevel;
        this.oOnuAuthMode = oOnuAuthMode;
        this.strOnuAuthInfo = strOnuAuthInfo;
        this.strOnuSoftVersion = strOnuSoftVersion;
        this.strOnuActiveTimeBegin = strOnuActiveTimeBegin;
        this.strOnuActiveTimeEnd = strOnuActiveTimeEnd;
    }
}
