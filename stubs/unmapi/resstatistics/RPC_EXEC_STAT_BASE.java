// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

/**
 * Lacks slice2java's equals and hashCode; identity comparison.
 */
public class RPC_EXEC_STAT_BASE implements java.io.Serializable {
    public int iTemplateId;
    public RPC_STATTYPE eStatType;
    public RPC_STATSUBTYPE eStatSubType;
    public int[] arStatItems;

    public RPC_EXEC_STAT_BASE() {
    }

    public RPC_EXEC_STAT_BASE(int iTemplateId, RPC_STATTYPE eStatType, RPC_STATSUBTYPE eStatSubType, int[] arStatItems) {
        this.iTemplateId = iTemplateId;
        this.eStatType = eStatType;
        this.eStatSubType = eStatSubType;
        this.arStatItems = arStatItems;
    }
}
