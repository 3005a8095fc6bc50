// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.extendmodule;

public final class SeqPreConfigDataHolder extends Ice.Holder<PreConfigData[]> {
    public SeqPreConfigDataHolder() {
    }

    public SeqPreConfigDataHolder(PreConfigData[] value) {
        super(value);
    }
}
