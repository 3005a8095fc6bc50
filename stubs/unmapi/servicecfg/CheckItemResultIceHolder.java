// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class CheckItemResultIceHolder extends Ice.Holder<CheckItemResultIce> {
    public CheckItemResultIceHolder() {
    }

    public CheckItemResultIceHolder(CheckItemResultIce value) {
        super(value);
    }
}
