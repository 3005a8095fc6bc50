// Stand-in for the server's Ice type, which no registry serves.
package unmapi.ponhandinhand;

public final class VecHandInHandHolder extends Ice.Holder<HandInHandTopo[]> {
    public VecHandInHandHolder() {
    }

    public VecHandInHandHolder(HandInHandTopo[] value) {
        super(value);
    }
}
