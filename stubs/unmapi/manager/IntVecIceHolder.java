// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.manager;

public final class IntVecIceHolder extends Ice.Holder<int[]> {
    public IntVecIceHolder() {
    }

    public IntVecIceHolder(int[] value) {
        super(value);
    }
}
