// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.onuquery;

public final class mapOnuDeviceInfoIceHolder extends Ice.Holder<java.util.Map<Integer, OnuDeviceInfoIce>> {
    public mapOnuDeviceInfoIceHolder() {
    }

    public mapOnuDeviceInfoIceHolder(java.util.Map<Integer, OnuDeviceInfoIce> value) {
        super(value);
    }
}
