// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * No field-wise equals or hashCode, unlike slice2java structs.
 */
public class VendorAndMacAndNameInfoIce implements java.io.Serializable {
    public HguMacAndVendorInfoIce[] vecHguMacAndVendorInfo;
    public OnuVenderInfoIce[] vecOnuVendorInfo;

    public VendorAndMacAndNameInfoIce() {
    }

    public VendorAndMacAndNameInfoIce(HguMacAndVendorInfoIce[] vecHguMacAndVendorInfo, OnuVenderInfoIce[] vecOnuVendorInfo) {
        this.vecHguMacAndVendorInfo = vecHguMacAndVendorInfo;
        this.vecOnuVendorInfo = vecOnuVendorInfo;
    }
}
