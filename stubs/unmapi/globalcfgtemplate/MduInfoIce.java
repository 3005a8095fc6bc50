// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Ice generates equals, hashCode and clone for a Slice struct, but this stub has none of them, so
 * two entries with equal fields still compare unequal and hash apart.
 */
public class MduInfoIce implements java.io.Serializable {
    public int iNeID;
    public String strNeName;
    public String strNeIpAdd;
    public String strNeType;
    public int iSlot;
    public int iBoardID;
    public String strBoardName;
    public String strBoardType;
    public int iPort;
    public String strPhoneNo;

    public MduInfoIce() {
    }

    public MduInfoIce(int iNeID, String strNeName, String strNeIpAdd, String strNeType, int iSlot, int iBoardID, String strBoardName, String strBoardType, int iPort, String strPhoneNo) {
        this.iNeID = iNeID;
        this.strNeName = strNeName;
        this.strNeIpAdd = strNeIpAdd;
        this.strNeType = strNeType;
        this.iSlot = iSlot;
        this.iBoardID = iBoardID;
        this.strBoardName = strBoardName;
        this.strBoardType = strBoardType;
        this.iPort = iPort;
        this.strPhoneNo = strPhoneNo;
    }
}
