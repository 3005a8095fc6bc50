// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class SystemTimeRetIceHolder extends Ice.Holder<SystemTimeRetIce> {
    public SystemTimeRetIceHolder() {
    }

    public SystemTimeRetIceHolder(SystemTimeRetIce value) {
        super(value);
    }
}
