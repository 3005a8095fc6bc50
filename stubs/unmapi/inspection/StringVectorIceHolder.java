// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public final class StringVectorIceHolder extends Ice.Holder<String[]> {
    public StringVectorIceHolder() {
    }

    public StringVectorIceHolder(String[] value) {
        super(value);
    }
}
