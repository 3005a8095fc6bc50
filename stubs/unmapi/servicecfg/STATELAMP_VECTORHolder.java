// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class STATELAMP_VECTORHolder extends Ice.Holder<StateLamp[]> {
    public STATELAMP_VECTORHolder() {
    }

    public STATELAMP_VECTORHolder(StateLamp[] value) {
        super(value);
    }
}
