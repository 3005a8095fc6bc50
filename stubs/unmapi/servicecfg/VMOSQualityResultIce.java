// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Ice structs compare by field; this class compares by reference, byte array included.
 */
public class VMOSQualityResultIce implements java.io.Serializable {
    public int m_iNeId;
    public int m_iInstanceId;
    public int m_iType;
    public int m_iSlotNo;
    public int m_iPortNo;
    public int m_iOnuNo;
    public int m_iOnuPortNo;
    public String m_strStartTime;
    public String m_strBeginTime;
    public String m_strEndTime;
    public int m_iRemainingTime;
    public byte[] m_strResultData;

    public VMOSQualityResultIce() {
    }

    public VMOSQualityResultIce(int m_iNeId, int m_iInstanceId, int m_iType, int m_iSlotNo, int m_iPortNo, int m_iOnuNo, int m_iOnuPortNo, String m_strStartTime, String m_strBeginTime, String m_strEndTime, int m_iRemainingTime, byte[] m_strResultData) {
        this.m_iNeId = m_iNeId;
        this.m_iInstanceId = m_iInstanceId;
        this.m_iType = m_iType;
        this.m_iSlotNo = m_iSlotNo;
        this.m_iPortNo = m_iPortNo;
        this.m_iOnuNo = m_iOnuNo;
        this.m_iOnuPortNo = m_iOnuPortNo;
        this.m_strStartTime = m_strStartTime;
        this.m_strBeginTime = m_strBeginTime;
        this.m_strEndTime = m_strEndTime;
        this.m_iRemainingTime = m_iRemainingTime;
        this.m_strResultData = m_strResultData;
    }
}
