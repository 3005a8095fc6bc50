// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class SeqPonTransferCheckInfoHolder extends Ice.Holder<PonTransferCheckInfoIce[]> {
    public SeqPonTransferCheckInfoHolder() {
    }

    public SeqPonTransferCheckInfoHolder(PonTransferCheckInfoIce[] value) {
        super(value);
    }
}
