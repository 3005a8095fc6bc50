// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class PonTransferHolder extends Ice.Holder<PonTransfer> {
    public PonTransferHolder() {
    }

    public PonTransferHolder(PonTransfer value) {
        super(value);
    }
}
