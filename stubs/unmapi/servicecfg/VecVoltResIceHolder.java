// Stand-in for the server's Ice sequence holder, which no registry serves.
package unmapi.servicecfg;

public final class VecVoltResIceHolder extends Ice.Holder<AnmVoltResourceIce[]> {
    public VecVoltResIceHolder() {
    }

    public VecVoltResIceHolder(AnmVoltResourceIce[] value) {
        super(value);
    }
}
