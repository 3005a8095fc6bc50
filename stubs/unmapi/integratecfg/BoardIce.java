// Stand-in for the server's Ice type, which no registry serves.
package unmapi.integratecfg;

/**
 * Unlike the Ice-generated class, this stub defines no clone().
 */
public class BoardIce implements java.io.Serializable {
    public int iBoardId;
    public int iNeId;
    public int iSlotNo;
    public int iBoardType;
    public String strBoardName;

    public BoardIce() {
    }

    public BoardIce(int iBoardId, int iNeId, int iSlotNo, int iBoardType, String strBoardName) {
        this.iBoardId = iBoardId;
        this.iNeId = iNeId;
        this.iSlotNo = iSlotNo;
        this.iBoardType = iBoardType;
        this.strBoardName = strBoardName;
    }
}
