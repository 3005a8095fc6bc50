// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so equal field values do not
 * make two instances equal.
 */
public class NeInterceptSwitchConfig implements java.io.Serializable {
    public int iNeID;
    public String strNeName;
    public String strNeIp;
    public String strDomain;
    public boolean bIntercept;

    public NeInterceptSwitchConfig() {
    }

    public NeInterceptSwitchConfig(int iNeID, String strNeName, String strNeIp, String strDomain, boolean bIntercept) {
        this.iNeID = iNeID;
        this.strNeName = strNeName;
        this.strNeIp = strNeIp;
        this.strDomain = strDomain;
        this.bIntercept = bIntercept;
    }
}
