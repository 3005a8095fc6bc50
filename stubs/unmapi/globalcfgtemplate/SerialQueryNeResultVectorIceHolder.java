// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalcfgtemplate;

public final class SerialQueryNeResultVectorIceHolder extends Ice.Holder<SerialQueryNeResultIce[]> {
    public SerialQueryNeResultVectorIceHolder() {
    }

    public SerialQueryNeResultVectorIceHolder(SerialQueryNeResultIce[] value) {
        super(value);
    }
}
