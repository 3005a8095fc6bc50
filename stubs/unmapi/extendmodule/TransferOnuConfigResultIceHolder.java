// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class TransferOnuConfigResultIceHolder extends Ice.Holder<TransferOnuConfigResultIce> {
    public TransferOnuConfigResultIceHolder() {
    }

    public TransferOnuConfigResultIceHolder(TransferOnuConfigResultIce value) {
        super(value);
    }
}
