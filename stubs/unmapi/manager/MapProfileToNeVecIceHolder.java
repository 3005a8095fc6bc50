// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.manager;

public final class MapProfileToNeVecIceHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public MapProfileToNeVecIceHolder() {
    }

    public MapProfileToNeVecIceHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
