// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.cfgsync;

public class NeResultInfoIce implements java.io.Serializable {
    public int iNeId;
    public unmapi.ErrorCodeIce oErrorCode;
    public BoardResultInfoIce[] vecBoardResult;
    public CfgSyncOperType enOperType;

    public NeResultInfoIce() {
    }

    public NeResultInfoIce(int iNeId, unmapi.ErrorCodeIce oErrorCode, BoardResultInfoIce[] vecBoardResult, CfgSyncOperType enOperType) {
        this.iNeId = iNeId;
        this.oErrorCode = oErrorCode;
        this.vecBoardResult = vecBoardResult;
        this.enOperType = enOperType;
    }
}
