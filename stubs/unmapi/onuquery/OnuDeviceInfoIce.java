// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Identity equals here; a slice2java struct compares members.
 */
public class OnuDeviceInfoIce implements java.io.Serializable {
    public int iType;
    public String strEuiqmentID;
    public String strVendorID;

    public OnuDeviceInfoIce() {
    }

    public OnuDeviceInfoIce(int iType, String strEuiqmentID, String strVendorID) {
        this.iType = iType;
        this.strEuiqmentID = strEuiqmentID;
        this.strVendorID = strVendorID;
    }
}
