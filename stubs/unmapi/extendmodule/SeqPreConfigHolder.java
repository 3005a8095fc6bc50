// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class SeqPreConfigHolder extends Ice.Holder<PreConfig[]> {
    public SeqPreConfigHolder() {
    }

    public SeqPreConfigHolder(PreConfig[] value) {
        super(value);
    }
}
