// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.oltonutonet;

/**
 * Lacks slice2java's generated equals, hashCode and clone for structs.
 */
public class RPC_NE_RMS_STATE_CMD implements java.io.Serializable {
    public RPC_OLT_STATE sOltState;
    public int iRmsFlag;
    public int iMagic;
    public RPC_RMS_STATE_NODE[] arRmsStateNodeVec;

    public RPC_NE_RMS_STATE_CMD() {
    }

    public RPC_NE_RMS_STATE_CMD(RPC_OLT_STATE sOltState, int iRmsFlag, int iMagic, RPC_RMS_STATE_NODE[] arRmsStateNodeVec) {
        this.sOltState = sOltState;
        this.iRmsFlag = iRmsFlag;
        this.iMagic = iMagic;
        this.arRmsStateNodeVec = arRmsStateNodeVec;
    }
}
