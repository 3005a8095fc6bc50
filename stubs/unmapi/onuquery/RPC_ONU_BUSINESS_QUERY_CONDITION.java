// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Lacks the equals, hashCode and clone that slice2java generates, so comparison falls back to
 * identity.
 */
public class RPC_ONU_BUSINESS_QUERY_CONDITION implements java.io.Serializable {
    public boolean bIsV5Phone;
    public int iCVlan;
    public String strIADIpAddr;
    public String strPortPhoneNumber;
    public int iSVlan;
    public int iTranslateVlan;
    public int iUserIndex;
    public String strBusinessName;
    public String strEndPointUser;
    public String strEndpointDomain;

    public RPC_ONU_BUSINESS_QUERY_CONDITION() {
    }

    public RPC_ONU_BUSINESS_QUERY_CONDITION(boolean bIsV5Phone, int iCVlan, String strIADIpAddr, String strPortPhoneNumber, int iSVlan, int iTranslateVlan, int iUserIndex, String strBusinessName, String strEndPointUser, String strEndpointDomain) {
        this.bIsV5Phone = bIsV5Phone;
        this.iCVlan = iCVlan;
        this.strIADIpAddr = strIADIpAddr;
        this.strPortPhoneNumber = strPortPhoneNumber;
        this.iSVlan = iSVlan;
        this.iTranslateVlan = iTranslateVlan;
        this.iUserIndex = iUserIndex;
        this.strBusinessName = strBusinessName;
        this.strEndPointUser = strEndPointUser;
        this.strEndpointDomain = strEndpointDomain;
    }
}
