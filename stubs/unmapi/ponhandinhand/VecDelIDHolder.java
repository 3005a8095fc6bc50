// Stand-in for the server's Ice type, which no registry serves.
package unmapi.ponhandinhand;

public final class VecDelIDHolder extends Ice.Holder<int[]> {
    public VecDelIDHolder() {
    }

    public VecDelIDHolder(int[] value) {
        super(value);
    }
}
