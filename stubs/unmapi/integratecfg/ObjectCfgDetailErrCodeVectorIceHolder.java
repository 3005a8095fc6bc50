// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public final class ObjectCfgDetailErrCodeVectorIceHolder extends Ice.Holder<ObjectCfgDetailErrCodeIce[]> {
    public ObjectCfgDetailErrCodeVectorIceHolder() {
    }

    public ObjectCfgDetailErrCodeVectorIceHolder(ObjectCfgDetailErrCodeIce[] value) {
        super(value);
    }
}
