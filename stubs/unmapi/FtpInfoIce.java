// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class FtpInfoIce implements java.io.Serializable {
    public String strFtpName;
    public String strServer;
    public byte[] strCommonIP;
    public FtpTypeIce eFtpType;
    public String strUserName;
    public String strPassword;
    public String strFTPDirPath;
    public int iPort;

    public FtpInfoIce() {
    }

    public FtpInfoIce(String strFtpName, String strServer, byte[] strCommonIP, FtpTypeIce eFtpType, String strUserName, String strPassword, String strFTPDirPath, int iPort) {
        this.strFtpName = strFtpName;
        this.strServer = strServer;
        this.strCommonIP = strCommonIP;
        this.eFtpType = eFtpType;
        this.strUserName = strUserName;
        this.strPassword = strPassword;
        this.strFTPDirPath = strFTPDirPath;
        this.iPort = iPort;
    }
}
