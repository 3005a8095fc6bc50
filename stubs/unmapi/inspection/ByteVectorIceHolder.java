// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class ByteVectorIceHolder extends Ice.Holder<byte[]> {
    public ByteVectorIceHolder() {
    }

    public ByteVectorIceHolder(byte[] value) {
        super(value);
    }
}
