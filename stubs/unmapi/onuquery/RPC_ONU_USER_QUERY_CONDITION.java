// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Without slice2java's equals and hashCode, instances compare by identity.
 */
public class RPC_ONU_USER_QUERY_CONDITION implements java.io.Serializable {
    public String strContactAddr;
    public String strMobilePhone;
    public String strIdCard;
    public String strOnuOtherInfo;
    public String strPhyLocation;
    public String strPostalNo;

    public RPC_ONU_USER_QUERY_CONDITION() {
    }

    public RPC_ONU_USER_QUERY_CONDITION(String strContactAddr, String strMobilePhone, String strIdCard, String strOnuOtherInfo, String strPhyLocation, String strPostalNo) {
        this.strContactAddr = strContactAddr;
        this.strMobilePhone = strMobilePhone;
        this.strIdCard = strIdCard;
        this.strOnuOtherInfo = strOnuOtherInfo;
        this.strPhyLocation = strPhyLocation;
        this.strPostalNo = strPostalNo;
    }
}
