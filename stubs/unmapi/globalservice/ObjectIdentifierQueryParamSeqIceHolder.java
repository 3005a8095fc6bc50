// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class ObjectIdentifierQueryParamSeqIceHolder extends Ice.Holder<ObjectIdentifierQueryParamIce[]> {
    public ObjectIdentifierQueryParamSeqIceHolder() {
    }

    public ObjectIdentifierQueryParamSeqIceHolder(ObjectIdentifierQueryParamIce[] value) {
        super(value);
    }
}
