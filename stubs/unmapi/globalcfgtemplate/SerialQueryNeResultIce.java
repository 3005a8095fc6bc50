// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * This stub leaves out the equals, hashCode and clone that Ice generates for a Slice struct, so
 * two results with equal fields still compare unequal and hash apart.
 */
public class SerialQueryNeResultIce implements java.io.Serializable {
    public int iNeID;
    public String strNeName;
    public String strIpAdd;
    public String strLogicAdd;
    public int iSlotNo;
    public int iBoardID;
    public String strBoardType;
    public String strBoardName;
    public String strBoardSerial;

    public SerialQueryNeResultIce() {
    }

    public SerialQueryNeResultIce(int iNeID, String strNeName, String strIpAdd, String strLogicAdd, int iSlotNo, int iBoardID, String strBoardType, String strBoardName, String strBoardSerial) {
        this.iNeID = iNeID;
        this.strNeName = strNeName;
        this.strIpAdd = strIpAdd;
        this.strLogicAdd = strLogicAdd;
        this.iSlotNo = iSlotNo;
        this.iBoardID = iBoardID;
        this.strBoardType = strBoardType;
        this.strBoardName = strBoardName;
        this.strBoardSerial = strBoardSerial;
    }
}
