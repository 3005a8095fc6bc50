// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no equals or hashCode, so equal fields don't compare
 * equal.
 */
public class RPC_Boad_PORT implements java.io.Serializable {
    public int iObjectId;
    public int iPortNo;

    public RPC_Boad_PORT() {
    }

    public RPC_Boad_PORT(int iObjectId, int iPortNo) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
    }
}
