// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

/**
 * Without the equals and hashCode of an Ice struct, equal conditions are distinct keys.
 */
public class RPC_TIMINGTASK_RESULT_QUERY_CONDITION implements java.io.Serializable {
    public int iTaskId;
    public boolean bGetLastOne;
    public String strStartTime;
    public String strEndTime;

    public RPC_TIMINGTASK_RESULT_QUERY_CONDITION() {
    }

    public RPC_TIMINGTASK_RESULT_QUERY_CONDITION(int iTaskId, boolean bGetLastOne, String strStartTime, String strEndTime) {
        this.iTaskId = iTaskId;
        this.bGetLastOne = bGetLastOne;
        this.strStartTime = strStartTime;
        this.strEndTime = strEndTime;
    }
}
