// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public final class ObjectIDVectorIceHolder extends Ice.Holder<int[]> {
    public ObjectIDVectorIceHolder() {
    }

    public ObjectIDVectorIceHolder(int[] value) {
        super(value);
    }
}
