// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.onuquery;

public final class OnuBatchQueryResultVectorIceHolder extends Ice.Holder<OnuBatchQueryResultIce[]> {
    public OnuBatchQueryResultVectorIceHolder() {
    }

    public OnuBatchQueryResultVectorIceHolder(OnuBatchQueryResultIce[] value) {
        super(value);
    }
}
