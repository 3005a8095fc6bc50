// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class OnuCapProResultVectorIceHolder extends Ice.Holder<OnuCapProResultIce[]> {
    public OnuCapProResultVectorIceHolder() {
    }

    public OnuCapProResultVectorIceHolder(OnuCapProResultIce[] value) {
        super(value);
    }
}
