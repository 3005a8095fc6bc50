// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class OBJECTIDTOCMDIDMAPHolder extends Ice.Holder<java.util.Map<Integer, int[]>> {
    public OBJECTIDTOCMDIDMAPHolder() {
    }

    public OBJECTIDTOCMDIDMAPHolder(java.util.Map<Integer, int[]> value) {
        super(value);
    }
}
