// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MsgInforIceHolder extends Ice.Holder<MsgInforIce> {
    public MsgInforIceHolder() {
    }

    public MsgInforIceHolder(MsgInforIce value) {
        super(value);
    }
}
