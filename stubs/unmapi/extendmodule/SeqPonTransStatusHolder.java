// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class SeqPonTransStatusHolder extends Ice.Holder<PonTransStatus[]> {
    public SeqPonTransStatusHolder() {
    }

    public SeqPonTransStatusHolder(PonTransStatus[] value) {
        super(value);
    }
}
