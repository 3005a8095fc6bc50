// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.oltonutonet;

/**
 * Reference equality only, unlike a slice2java struct.
 */
public class RPC_OLT_STATE implements java.io.Serializable {
    public int iNeId;
    public int iState;

    public RPC_OLT_STATE() {
    }

    public RPC_OLT_STATE(int iNeId, int iState) {
        this.iNeId = iNeId;
        this.iState = iState;
    }
}
