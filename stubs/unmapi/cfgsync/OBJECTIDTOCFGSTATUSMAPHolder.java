// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class OBJECTIDTOCFGSTATUSMAPHolder extends Ice.Holder<java.util.Map<Integer, Integer>> {
    public OBJECTIDTOCFGSTATUSMAPHolder() {
    }

    public OBJECTIDTOCFGSTATUSMAPHolder(java.util.Map<Integer, Integer> value) {
        super(value);
    }
}
