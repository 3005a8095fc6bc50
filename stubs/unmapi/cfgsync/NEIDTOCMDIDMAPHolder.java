// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class NEIDTOCMDIDMAPHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public NEIDTOCMDIDMAPHolder() {
    }

    public NEIDTOCMDIDMAPHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
