// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class FtpInfoIce implements java.io.Serializable {
    public String strFtpName;
    public String strServer;
    public String strUserName;
    public String strPassword;

    public FtpInfoIce() {
    }

    public FtpInfoIce(String strFtpName, String strServer, String strUserName, String strPassword) {
        this.strFtpName = strFtpName;
        this.strServer = strServer;
        this.strUserName = strUserName;
        this.strPassword = strPassword;
    }
}
