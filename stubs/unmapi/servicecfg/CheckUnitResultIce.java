// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckUnitResultIce implements java.io.Serializable {
    public int iUnitId;
    public int unitScore;
    public CheckItemResultIce[] itemResultSeq;

    public CheckUnitResultIce() {
    }

    public CheckUnitResultIce(int iUnitId, int unitScore, CheckItemResultIce[] itemResultSeq) {
        this.iUnitId = iUnitId;
        this.unitScore = unitScore;
        this.itemResultSeq = itemResultSeq;
    }
}
