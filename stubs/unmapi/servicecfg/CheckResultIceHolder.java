// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CheckResultIceHolder extends Ice.Holder<CheckResultIce> {
    public CheckResultIceHolder() {
    }

    public CheckResultIceHolder(CheckResultIce value) {
        super(value);
    }
}
