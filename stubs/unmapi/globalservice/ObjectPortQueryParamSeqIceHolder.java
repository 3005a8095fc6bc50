// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class ObjectPortQueryParamSeqIceHolder extends Ice.Holder<ObjectPortQueryParamIce[]> {
    public ObjectPortQueryParamSeqIceHolder() {
    }

    public ObjectPortQueryParamSeqIceHolder(ObjectPortQueryParamIce[] value) {
        super(value);
    }
}
