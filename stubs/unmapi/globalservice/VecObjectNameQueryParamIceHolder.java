// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class VecObjectNameQueryParamIceHolder extends Ice.Holder<ObjectNameQueryParamIce[]> {
    public VecObjectNameQueryParamIceHolder() {
    }

    public VecObjectNameQueryParamIceHolder(ObjectNameQueryParamIce[] value) {
        super(value);
    }
}
