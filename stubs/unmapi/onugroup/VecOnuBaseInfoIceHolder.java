// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public final class VecOnuBaseInfoIceHolder extends Ice.Holder<OnuUniteBaseInfoIce[]> {
    public VecOnuBaseInfoIceHolder() {
    }

    public VecOnuBaseInfoIceHolder(OnuUniteBaseInfoIce[] value) {
        super(value);
    }
}
