// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Unlike slice2java output, defines no equals or hashCode, so even matching conditions compare
 * only by identity.
 */
public class RPC_ONU_QUERY_CONDITION implements java.io.Serializable {
    public int iMaxQueryCount;
    public boolean bMatchWholdWords;
    public boolean bQueryByOnuManageIP;
    public String strOnuManageIP;
    public RPC_ONU_ATTRI_QUERY_CONDITION stOnuAttriCondition;
    public RPC_ONU_BUSINESS_QUERY_CONDITION stOnuBusinessCondition;
    public RPC_ONU_USER_QUERY_CONDITION stOnuUserCondition;

    public RPC_ONU_QUERY_CONDITION() {
    }

    public RPC_ONU_QUERY_CONDITION(int iMaxQueryCount, boolean bMatchWholdWords, boolean bQueryByOnuManageIP, String strOnuManageIP, RPC_ONU_ATTRI_QUERY_CONDITION stOnuAttriCondition, RPC_ONU_BUSINESS_QUERY_CONDITION stOnuBusinessCondition, RPC_ONU_USER_QUERY_CONDITION stOnuUserCondition) {
        this.iMaxQueryCount = iMaxQueryCount;
        this.bMatchWholdWords = bMatchWholdWords;
        this.bQueryByOnuManageIP = bQueryByOnuManageIP;
        this.strOnuManageIP = strOnuManageIP;
        this.stOnuAttriCondition = stOnuAttriCondition;
        this.stOnuBusinessCondition = stOnuBusinessCondition;
        this.stOnuUserCondition = stOnuUserCondition;
    }
}
