// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class NEIDTOOBJECTTOCMDERRCODMAPHolder extends Ice.Holder<java.util.Map<Integer, java.util.Map<Integer, ANM_CmdErrorCode>>> {
    public NEIDTOOBJECTTOCMDERRCODMAPHolder() {
    }

    public NEIDTOOBJECTTOCMDERRCODMAPHolder(java.util.Map<Integer, java.util.Map<Integer, ANM_CmdErrorCode>> value) {
        super(value);
    }
}
