// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckItemResultIce implements java.io.Serializable {
    public int iItemIndex;
    public int itemScore;
    public ResultType eResult;
    public SingleRowResultIce[] rowResultSeq;

    public CheckItemResultIce() {
    }

    public CheckItemResultIce(int iItemIndex, int itemScore, ResultType eResult, SingleRowResultIce[] rowResultSeq) {
        this.iItemIndex = iItemIndex;
        this.itemScore = itemScore;
        this.eResult = eResult;
        this.rowResultSeq = rowResultSeq;
    }
}
