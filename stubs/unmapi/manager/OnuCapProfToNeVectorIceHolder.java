// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.manager;

public final class OnuCapProfToNeVectorIceHolder extends Ice.Holder<OnuCapProfToNeIce[]> {
    public OnuCapProfToNeVectorIceHolder() {
    }

    public OnuCapProfToNeVectorIceHolder(OnuCapProfToNeIce[] value) {
        super(value);
    }
}
