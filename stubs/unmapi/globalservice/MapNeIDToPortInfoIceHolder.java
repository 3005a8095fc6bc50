// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.globalservice;

public final class MapNeIDToPortInfoIceHolder extends Ice.Holder<java.util.Map<Integer, SpecifiedPortInfoIce[]>> {
    public MapNeIDToPortInfoIceHolder() {
    }

    public MapNeIDToPortInfoIceHolder(java.util.Map<Integer, SpecifiedPortInfoIce[]> value) {
        super(value);
    }
}
