// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * No Ice-generated equals or hashCode here; instances compare by identity.
 */
public class ImportConfigFile5220Ice implements java.io.Serializable {
    public int iFtpType;
    public String strServerIp;
    public String strUserName;
    public String strPassword;
    public String strFileName;

    public ImportConfigFile5220Ice() {
    }

    public ImportConfigFile5220Ice(int iFtpType, String strServerIp, String strUserName, String strPassword, String strFileName) {
        this.iFtpType = iFtpType;
        this.strServerIp = strServerIp;
        this.strUserName = strUserName;
        this.strPassword = strPassword;
        this.strFileName = strFileName;
    }
}
