// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class IadIpVectorIceHolder extends Ice.Holder<String[]> {
    public IadIpVectorIceHolder() {
    }

    public IadIpVectorIceHolder(String[] value) {
        super(value);
    }
}
