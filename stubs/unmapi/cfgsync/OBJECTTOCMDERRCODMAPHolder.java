// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public final class OBJECTTOCMDERRCODMAPHolder extends Ice.Holder<java.util.Map<Integer, ANM_CmdErrorCode>> {
    public OBJECTTOCMDERRCODMAPHolder() {
    }

    public OBJECTTOCMDERRCODMAPHolder(java.util.Map<Integer, ANM_CmdErrorCode> value) {
        super(value);
    }
}
