// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class VendorAndMacAndNameInfoIceHolder extends Ice.Holder<VendorAndMacAndNameInfoIce> {
    public VendorAndMacAndNameInfoIceHolder() {
    }

    public VendorAndMacAndNameInfoIceHolder(VendorAndMacAndNameInfoIce value) {
        super(value);
    }
}
