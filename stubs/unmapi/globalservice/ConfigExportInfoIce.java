// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so equality here is by identity
 * only.
 */
public class ConfigExportInfoIce implements java.io.Serializable {
    public int iNeId;
    public String strExportFileName;
    public String strVrfName;
    public String strVlanInterfaceIp;

    public ConfigExportInfoIce() {
    }

    public ConfigExportInfoIce(int iNeId, String strExportFileName, String strVrfName, String strVlanInterfaceIp) {
        this.iNeId = iNeId;
        this.strExportFileName = strExportFileName;
        this.strVrfName = strVrfName;
        this.strVlanInterfaceIp = strVlanInterfaceIp;
    }
}
