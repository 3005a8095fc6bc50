// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class ObjectIdentifierSeqIceHolder extends Ice.Holder<ObjectIdentifierIce[]> {
    public ObjectIdentifierSeqIceHolder() {
    }

    public ObjectIdentifierSeqIceHolder(ObjectIdentifierIce[] value) {
        super(value);
    }
}
