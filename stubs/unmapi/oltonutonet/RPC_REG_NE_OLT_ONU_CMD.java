// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.oltonutonet;

/**
 * Equality is by reference, unlike a slice2java struct with member-wise equals.
 */
public class RPC_REG_NE_OLT_ONU_CMD implements java.io.Serializable {
    public int iNeId;
    public int iAction;
    public RPC_REG_ONU_CMD[] arRegOnuCmdVec;

    public RPC_REG_NE_OLT_ONU_CMD() {
    }

    public RPC_REG_NE_OLT_ONU_CMD(int iNeId, int iAction, RPC_REG_ONU_CMD[] arRegOnuCmdVec) {
        this.iNeId = iNeId;
        this.iAction = iAction;
        this.arRegOnuCmdVec = arRegOnuCmdVec;
    }
}
