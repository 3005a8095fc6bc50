// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class BatchOnuManualSyncResultIceHolder extends Ice.Holder<BatchOnuManualSyncResultIce> {
    public BatchOnuManualSyncResultIceHolder() {
    }

    public BatchOnuManualSyncResultIceHolder(BatchOnuManualSyncResultIce value) {
        super(value);
    }
}
