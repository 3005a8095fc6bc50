// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Unlike a slice2java-generated struct, this class defines no equals, hashCode, clone or
 * marshalling methods, so two results with identical fields compare unequal.
 */
public class ONTQueryResultIce implements java.io.Serializable {
    public int m_iNEID;
    public int m_iBoardID;
    public int m_iONTID;
    public int m_iONTType;
    public int m_iSlotNo;
    public int m_iPonNo;
    public int m_iONTNo;
    public String m_strPhySN;
    public String m_strPwd;
    public String m_strLogicSN;
    public String m_strLogicPwd;
    public String m_strONTName;
    public String m_strFriendName;
    public String m_strVendorId;
    public String m_strEquipmentId;
    public int m_iONTLevel;
    public int m_iPonType;
    public String m_strHardware;
    public String m_strSoftware;
    public String m_strIcCode;
    public String m_strManuDate;

    public ONTQueryResultIce() {
    }

    public ONTQueryResultIce(int m_iNEID, int m_iBoardID, int m_iONTID, int m_iONTType, int m_iSlotNo, int m_iPonNo, int m_iONTNo, String m_strPhySN, String m_strPwd, String m_strLogicSN, String m_strLogicPwd, String m_strONTName, String m_strFriendName, String m_strVendorId, String m_strEquipmentId, int m_iONTLevel, int m_iPonType, String m_strHardware, String m_strSoftware, String m_strIcCode, String m_strManuDate) {
        this.m_iNEID = m_iNEID;
        this.m_iBoardID = m_iBoardID;
        this.m_iONTID = m_iONTID;
        this.m_iONTType = m_iONTType;
        this.m_iSlotNo = m_iSlotNo;
        this.m_iPonNo = m_iPonNo;
        this.m_iONTNo = m_iONTNo;
        this.m_strPhySN = m_strPhySN;
        this.m_strPwd = m_strPwd;
        this.m_strLogicSN = m_strLogicSN;
        this.m_strLogicPwd = m_strLogicPwd;
        this.m_strONTName = m_strONTName;
        this.m_strFriendName = m_strFriendName;
        this.m_strVendorId = m_strVendorId;
        this.m_strEquipmentId = m_strEquipmentId;
        this.m_iONTLevel = m_iONTLevel;
        this.m_iPonType = m_iPonType;
        this.m_strHardware = m_strHardware;
        this.m_strSoftware = m_strSoftware;
        this.m_strIcCode = m_strIcCode;
        this.m_strManuDate = m_strManuDate;
    }
}
