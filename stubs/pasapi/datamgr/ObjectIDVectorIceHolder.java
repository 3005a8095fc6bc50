// Stand-in for the server's Ice holder, which no registry serves.
package pasapi.datamgr;

public final class ObjectIDVectorIceHolder extends Ice.Holder<int[]> {
    public ObjectIDVectorIceHolder() {
    }

    public ObjectIDVectorIceHolder(int[] value) {
        super(value);
    }
}
