// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class LineCardMacAddrReadIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPortNo;

    public LineCardMacAddrReadIce() {
    }

    public LineCardMacAddrReadIce(int iSlotNo, int iPortNo) {
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
    }
}
