// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone.
 */
public class V5NGNUplinkUserDataIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPonNo;
    public int iAuthNo;
    public int iONTID;
    public int iONTIP;
    public int iONTPortNo;
    public long lUserIndex;
    public int iUseFlag;

    public V5NGNUplinkUserDataIce() {
    }

    public V5NGNUplinkUserDataIce(int iSlotNo, int iPonNo, int iAuthNo, int iONTID, int iONTIP, int iONTPortNo, long lUserIndex, int iUseFlag) {
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iAuthNo = iAuthNo;
        this.iONTID = iONTID;
        this.iONTIP = iONTIP;
        this.iONTPortNo = iONTPortNo;
        this.lUserIndex = lUserIndex;
        this.iUseFlag = iUseFlag;
    }
}
