// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class AnmPhyConfigInfoIceHolder extends Ice.Holder<AnmPhyConfigInfoIce> {
    public AnmPhyConfigInfoIceHolder() {
    }

    public AnmPhyConfigInfoIceHolder(AnmPhyConfigInfoIce value) {
        super(value);
    }
}
