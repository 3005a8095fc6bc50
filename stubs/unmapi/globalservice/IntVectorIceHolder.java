// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class IntVectorIceHolder extends Ice.Holder<int[]> {
    public IntVectorIceHolder() {
    }

    public IntVectorIceHolder(int[] value) {
        super(value);
    }
}
