// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class ONUBaseInfoIce implements java.io.Serializable {
    public int iNEId;
    public int iPonNo;
    public int iSlotNo;
    public String strPhysicAddr;

    public ONUBaseInfoIce() {
    }

    public ONUBaseInfoIce(int iNEId, int iPonNo, int iSlotNo, String strPhysicAddr) {
        this.iNEId = iNEId;
        this.iPonNo = iPonNo;
        this.iSlotNo = iSlotNo;
        this.strPhysicAddr = strPhysicAddr;
    }
}
