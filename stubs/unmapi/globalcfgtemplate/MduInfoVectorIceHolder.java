// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalcfgtemplate;

public final class MduInfoVectorIceHolder extends Ice.Holder<MduInfoIce[]> {
    public MduInfoVectorIceHolder() {
    }

    public MduInfoVectorIceHolder(MduInfoIce[] value) {
        super(value);
    }
}
