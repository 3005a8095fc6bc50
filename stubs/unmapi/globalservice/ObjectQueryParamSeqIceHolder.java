// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class ObjectQueryParamSeqIceHolder extends Ice.Holder<ObjectQueryParamIce[]> {
    public ObjectQueryParamSeqIceHolder() {
    }

    public ObjectQueryParamSeqIceHolder(ObjectQueryParamIce[] value) {
        super(value);
    }
}
