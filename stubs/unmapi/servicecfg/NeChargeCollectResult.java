// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class NeChargeCollectResult implements java.io.Serializable {
    public int iNEID;
    public int iTaskID;
    public ChargeResult[] vecResult;

    public NeChargeCollectResult() {
    }

    public NeChargeCollectResult(int iNEID, int iTaskID, ChargeResult[] vecResult) {
        this.iNEID = iNEID;
        this.iTaskID = iTaskID;
        this.vecResult = vecResult;
    }
}
