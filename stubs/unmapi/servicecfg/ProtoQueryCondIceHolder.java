// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class ProtoQueryCondIceHolder extends Ice.Holder<ProtoQueryCondIce> {
    public ProtoQueryCondIceHolder() {
    }

    public ProtoQueryCondIceHolder(ProtoQueryCondIce value) {
        super(value);
    }
}
