// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuservicevisual;

/**
 * Unlike a slice2java struct, this defines no equals, hashCode, clone or marshalling methods, so
 * two configurations with equal fields compare unequal.
 */
public class OnuVoipServiceInfoIce implements java.io.Serializable {
    public String strGateway;
    public String strH248DomainName;
    public String strH248UserName;
    public IpConfigMode iIpConfigMode;
    public String strIP;
    public String strIPMask;
    public String strPhoneNo;
    public String strPppoeUserName;
    public String strPppoeUserPassword;
    public String strSipRegServer;
    public String strSipUserName;
    public String strSipUserPassword;

    public OnuVoipServiceInfoIce() {
    }

    public OnuVoipServiceInfoIce(String strGateway, String strH248DomainName, String strH248UserName, IpConfigMode iIpConfigMode, String strIP, String strIPMask, String strPhoneNo, String strPppoeUserName, String strPppoeUserPassword, String strSipRegServer, String strSipUserName, String strSipUserPassword) {
        this.strGateway = strGateway;
        this.strH248DomainName = strH248DomainName;
        this.strH248UserName = strH248UserName;
        this.iIpConfigMode = iIpConfigMode;
        this.strIP = strIP;
        this.strIPMask = strIPMask;
        this.strPhoneNo = strPhoneNo;
        this.strPppoeUserName = strPppoeUserName;
        this.strPppoeUserPassword = strPppoeUserPassword;
        this.strSipRegServer = strSipRegServer;
        this.strSipUserName = strSipUserName;
        this.strSipUserPassword = strSipUserPassword;
    }
}
