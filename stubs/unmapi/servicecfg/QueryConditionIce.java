// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike a generated Ice struct, this stub has no equals or hashCode, so instances compare by
 * identity.
 */
public class QueryConditionIce implements java.io.Serializable {
    public int iUserID;
    public int iFunctionKey;

    public QueryConditionIce() {
    }

    public QueryConditionIce(int iUserID, int iFunctionKey) {
        this.iUserID = iUserID;
        this.iFunctionKey = iFunctionKey;
    }
}
