// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class FtpInfoIce implements java.io.Serializable {
    public String strServer;
    public String strCommonIP;
    public FtpTypeIce eFtpType;
    public String strUserName;
    public String strPassword;
    public String strFtpName;
    public int iPort;
    public String strFTPDirPath;

    public FtpInfoIce() {
    }

    public FtpInfoIce(String strServer, String strCommonIP, FtpTypeIce eFtpType, String strUserName, String strPassword, String strFtpName, int iPort, String strFTPDirPath) {
        this.strServer = strServer;
        this.strCommonIP = strCommonIP;
        this.eFtpType = eFtpType;
        this.strUserName = strUserName;
        this.strPassword = strPassword;
        this.strFtpName = strFtpName;
        this.iPort = iPort;
        this.strFTPDirPath = strFTPDirPath;
    }
}
