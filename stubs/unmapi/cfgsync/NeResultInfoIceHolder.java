// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.cfgsync;

public final class NeResultInfoIceHolder extends Ice.Holder<NeResultInfoIce> {
    public NeResultInfoIceHolder() {
    }

    public NeResultInfoIceHolder(NeResultInfoIce value) {
        super(value);
    }
}
