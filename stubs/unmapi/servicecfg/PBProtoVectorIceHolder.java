// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class PBProtoVectorIceHolder extends Ice.Holder<PBProtoIce[]> {
    public PBProtoVectorIceHolder() {
    }

    public PBProtoVectorIceHolder(PBProtoIce[] value) {
        super(value);
    }
}
