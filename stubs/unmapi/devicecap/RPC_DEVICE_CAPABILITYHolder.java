// Stand-in for the server's Ice type, which no registry serves.
package unmapi.devicecap;

public final class RPC_DEVICE_CAPABILITYHolder extends Ice.Holder<RPC_DEVICE_CAPABILITY> {
    public RPC_DEVICE_CAPABILITYHolder() {
    }

    public RPC_DEVICE_CAPABILITYHolder(RPC_DEVICE_CAPABILITY value) {
        super(value);
    }
}
