// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalcfgtemplate;

public final class MduQueryKeyIceHolder extends Ice.Holder<MduQueryKeyIce> {
    public MduQueryKeyIceHolder() {
    }

    public MduQueryKeyIceHolder(MduQueryKeyIce value) {
        super(value);
    }
}
