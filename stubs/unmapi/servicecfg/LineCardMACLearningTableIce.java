// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike Ice-generated structs, equals here is identity, not field by field.
 */
public class LineCardMACLearningTableIce implements java.io.Serializable {
    public int iRackNo;
    public int iFrameNo;
    public int iSlotNo;
    public int iPortNo;
    public LineCardMacAddrPvcInfoIce[] vecPvcInfo;

    public LineCardMACLearningTableIce() {
    }

    public LineCardMACLearningTableIce(int iRackNo, int iFrameNo, int iSlotNo, int iPortNo, LineCardMacAddrPvcInfoIce[] vecPvcInfo) {
        this.iRackNo = iRackNo;
        this.iFrameNo = iFrameNo;
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
        this.vecPvcInfo = vecPvcInfo;
    }
}
