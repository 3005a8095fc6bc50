// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class ObjectVectorIceHolder extends Ice.Holder<ObjectIce[]> {
    public ObjectVectorIceHolder() {
    }

    public ObjectVectorIceHolder(ObjectIce[] value) {
        super(value);
    }
}
