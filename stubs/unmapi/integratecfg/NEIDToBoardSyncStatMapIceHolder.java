// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public final class NEIDToBoardSyncStatMapIceHolder extends Ice.Holder<java.util.Map<Integer, SyncBoardStatIce[]>> {
    public NEIDToBoardSyncStatMapIceHolder() {
    }

    public NEIDToBoardSyncStatMapIceHolder(java.util.Map<Integer, SyncBoardStatIce[]> value) {
        super(value);
    }
}
