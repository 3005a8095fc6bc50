// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class IntVectorIceHolder extends Ice.Holder<int[]> {
    public IntVectorIceHolder() {
    }

    public IntVectorIceHolder(int[] value) {
        super(value);
    }
}
