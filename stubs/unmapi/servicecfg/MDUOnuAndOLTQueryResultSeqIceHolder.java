// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.servicecfg;

public final class MDUOnuAndOLTQueryResultSeqIceHolder extends Ice.Holder<MDUOnuAndOLTQueryResultIce[]> {
    public MDUOnuAndOLTQueryResultSeqIceHolder() {
    }

    public MDUOnuAndOLTQueryResultSeqIceHolder(MDUOnuAndOLTQueryResultIce[] value) {
        super(value);
    }
}
