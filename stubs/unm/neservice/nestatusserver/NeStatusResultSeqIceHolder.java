// Stand-in for the server's Ice type, which no registry serves.
package unm.neservice.nestatusserver;

public final class NeStatusResultSeqIceHolder extends Ice.Holder<byte[][]> {
    public NeStatusResultSeqIceHolder() {
    }

    public NeStatusResultSeqIceHolder(byte[][] value) {
        super(value);
    }
}
