// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public final class NePortDescriptionMapHolder extends Ice.Holder<java.util.Map<Integer, PortDescriptionIce[]>> {
    public NePortDescriptionMapHolder() {
    }

    public NePortDescriptionMapHolder(java.util.Map<Integer, PortDescriptionIce[]> value) {
        super(value);
    }
}
