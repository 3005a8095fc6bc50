// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public final class SyncBoardInforIceHolder extends Ice.Holder<SyncBoardInforIce> {
    public SyncBoardInforIceHolder() {
    }

    public SyncBoardInforIceHolder(SyncBoardInforIce value) {
        super(value);
    }
}
