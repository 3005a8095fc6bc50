// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the field-wise equals and hashCode that Ice structs generate.
 */
public class OnuUnauthorizeDetailIce implements java.io.Serializable {
    public OnuAuthorizeDetailIce stAuthorizeDetaile;
    public String strVendorID;
    public String strONUEquipmentID;
    public String strSoftwareVersion;
    public String strHardwareVersion;
    public String strOnlineTime;

    public OnuUnauthorizeDetailIce() {
    }

    public OnuUnauthorizeDetailIce(OnuAuthorizeDetailIce stAuthorizeDetaile, String strVendorID, String strONUEquipmentID, String strSoftwareVersion, String strHardwareVersion, String strOnlineTime) {
        this.stAuthorizeDetaile = stAuthorizeDetaile;
        this.strVendorID = strVendorID;
        this.strONUEquipmentID = strONUEquipmentID;
        this.strSoftwareVersion = strSoftwareVersion;
        this.strHardwareVersion = strHardwareVersion;
        this.strOnlineTime = strOnlineTime;
    }
}
