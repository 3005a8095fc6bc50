// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class GetOnuMacListIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;

    public GetOnuMacListIce() {
    }

    public GetOnuMacListIce(int iSlotNo, int iPonNo, int iOnuNo) {
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
    }
}
