// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Ice structs get field-wise equals; this stub compares by identity.
 */
public class ImportConfigFileIce implements java.io.Serializable {
    public String strServerIp;
    public String strUserName;
    public String strPassword;
    public String strFileName;

    public ImportConfigFileIce() {
    }

    public ImportConfigFileIce(String strServerIp, String strUserName, String strPassword, String strFileName) {
        this.strServerIp = strServerIp;
        this.strUserName = strUserName;
        this.strPassword = strPassword;
        this.strFileName = strFileName;
    }
}
