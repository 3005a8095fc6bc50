// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

public class SyncBoardStatIce implements java.io.Serializable {
    public int iSlotNo;
    public int iStat;

    public SyncBoardStatIce() {
    }

    public SyncBoardStatIce(int iSlotNo, int iStat) {
        this.iSlotNo = iSlotNo;
        this.iStat = iStat;
    }
}
