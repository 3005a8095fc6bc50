// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class QueryOnuFirstOnlineIce implements java.io.Serializable {
    public int iId;
    public boolean bBatch;

    public QueryOnuFirstOnlineIce() {
    }

    public QueryOnuFirstOnlineIce(int iId, boolean bBatch) {
        this.iId = iId;
        this.bBatch = bBatch;
    }
}
