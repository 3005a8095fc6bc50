// Stand-in for the server's Ice type, which no registry serves.
package unmapi.sphere;

public final class StringSeqHolder extends Ice.Holder<String[]> {
    public StringSeqHolder() {
    }

    public StringSeqHolder(String[] value) {
        super(value);
    }
}
