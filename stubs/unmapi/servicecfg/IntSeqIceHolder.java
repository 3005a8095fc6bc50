// Stand-in for the server's Ice sequence holder, which no registry serves.
package unmapi.servicecfg;

public final class IntSeqIceHolder extends Ice.Holder<int[]> {
    public IntSeqIceHolder() {
    }

    public IntSeqIceHolder(int[] value) {
        super(value);
    }
}
