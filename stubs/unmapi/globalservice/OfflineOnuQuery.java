// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so instances compare by identity.
 */
public class OfflineOnuQuery implements java.io.Serializable {
    public int iTime;
    public boolean bDisplayUnknowOnu;
    public java.util.Map<Integer, RPC_Boad_PORT[]> oNeObjectMap;

    public OfflineOnuQuery() {
    }

    public OfflineOnuQuery(int iTime, boolean bDisplayUnknowOnu, java.util.Map<Integer, RPC_Boad_PORT[]> oNeObjectMap) {
        this.iTime = iTime;
        this.bDisplayUnknowOnu = bDisplayUnknowOnu;
        this.oNeObjectMap = oNeObjectMap;
    }
}
