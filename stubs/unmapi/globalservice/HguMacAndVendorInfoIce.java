// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Holds the fields only and has no equals or hashCode, unlike a struct that Ice generates, so
 * instances compare by identity.
 */
public class HguMacAndVendorInfoIce implements java.io.Serializable {
    public String strVendor;
    public String strEVendor;
    public int iEmsType;
    public int iFHResType;
    public int iRealRmsType;
    public String strDisName;
    public HeadAndTailMacIce[] vecMacSections;

    public HguMacAndVendorInfoIce() {
    }

    public HguMacAndVendorInfoIce(String strVendor, String strEVendor, int iEmsType, int iFHResType, int iRealRmsType, String strDisName, HeadAndTailMacIce[] vecMacSections) {
        this.strVendor = strVendor;
        this.strEVendor = strEVendor;
        this.iEmsType = iEmsType;
        this.iFHResType = iFHResType;
        this.iRealRmsType = iRealRmsType;
        this.strDisName = strDisName;
        this.vecMacSections = vecMacSections;
    }
}
