// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class vecNgnUniqueIceHolder extends Ice.Holder<NgnUplinkuserUniqueIce[]> {
    public vecNgnUniqueIceHolder() {
    }

    public vecNgnUniqueIceHolder(NgnUplinkuserUniqueIce[] value) {
        super(value);
    }
}
