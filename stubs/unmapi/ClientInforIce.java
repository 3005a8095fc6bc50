// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class ClientInforIce implements java.io.Serializable {
    public int iLoginIndex;
    public int iUserIndex;
    public String strClientIp;
    public String strUserName;
    public String strUsertType;

    public ClientInforIce() {
    }

    public ClientInforIce(int iLoginIndex, int iUserIndex, String strClientIp, String strUserName, String strUsertType) {
        this.iLoginIndex = iLoginIndex;
        this.iUserIndex = iUserIndex;
        this.strClientIp = strClientIp;
        this.strUserName = strUserName;
        this.strUsertType = strUsertType;
    }
}
