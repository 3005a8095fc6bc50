// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so equal field values do not
 * make instances equal.
 */
public class OnuNumOverrunInfoIce implements java.io.Serializable {
    public int iNeID;
    public int iSlotNo;
    public int iPonNo;
    public boolean bOverrun;
    public int iMaxNum;
    public int iAddNum;
    public int iCurrentNum;

    public OnuNumOverrunInfoIce() {
    }

    public OnuNumOverrunInfoIce(int iNeID, int iSlotNo, int iPonNo, boolean bOverrun, int iMaxNum, int iAddNum, int iCurrentNum) {
        this.iNeID = iNeID;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.bOverrun = bOverrun;
        this.iMaxNum = iMaxNum;
        this.iAddNum = iAddNum;
        this.iCurrentNum = iCurrentNum;
    }
}
