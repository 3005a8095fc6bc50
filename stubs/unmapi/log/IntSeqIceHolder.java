// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.log;

public final class IntSeqIceHolder extends Ice.Holder<int[]> {
    public IntSeqIceHolder() {
    }

    public IntSeqIceHolder(int[] value) {
        super(value);
    }
}
