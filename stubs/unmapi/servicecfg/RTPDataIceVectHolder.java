// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class RTPDataIceVectHolder extends Ice.Holder<RTPDataIce[]> {
    public RTPDataIceVectHolder() {
    }

    public RTPDataIceVectHolder(RTPDataIce[] value) {
        super(value);
    }
}
