// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class VecObjectPortNameIdentifierIceHolder extends Ice.Holder<ObjectPortNameIdentifierIce[]> {
    public VecObjectPortNameIdentifierIceHolder() {
    }

    public VecObjectPortNameIdentifierIceHolder(ObjectPortNameIdentifierIce[] value) {
        super(value);
    }
}
