// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalcfgtemplate;

public final class NeIdSeqIceHolder extends Ice.Holder<int[]> {
    public NeIdSeqIceHolder() {
    }

    public NeIdSeqIceHolder(int[] value) {
        super(value);
    }
}
