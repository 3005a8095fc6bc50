// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class LineCardMacAddrPvcInfoIce implements java.io.Serializable {
    public int iPvcIndex;
    public int iTotalCount;
    public AN5220MacAddrTableIce[] vecMacTable;

    public LineCardMacAddrPvcInfoIce() {
    }

    public LineCardMacAddrPvcInfoIce(int iPvcIndex, int iTotalCount, AN5220MacAddrTableIce[] vecMacTable) {
        this.iPvcIndex = iPvcIndex;
        this.iTotalCount = iTotalCount;
        this.vecMacTable = vecMacTable;
    }
}
