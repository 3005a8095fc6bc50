// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.integratecfg;

public final class ONTDeAuthInfoVectorIceHolder extends Ice.Holder<ONTDeAuthInfoIce[]> {
    public ONTDeAuthInfoVectorIceHolder() {
    }

    public ONTDeAuthInfoVectorIceHolder(ONTDeAuthInfoIce[] value) {
        super(value);
    }
}
