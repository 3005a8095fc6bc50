// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class HardCodingCmdIceHolder extends Ice.Holder<HardCodingCmdIce> {
    public HardCodingCmdIceHolder() {
    }

    public HardCodingCmdIceHolder(HardCodingCmdIce value) {
        super(value);
    }
}
