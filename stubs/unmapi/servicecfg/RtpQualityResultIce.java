// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the field-wise equals and hashCode that Ice structs generate, so two instances with equal
 * fields still compare unequal.
 */
public class RtpQualityResultIce implements java.io.Serializable {
    public int m_iNeId;
    public int m_iInstanceId;
    public int m_iType;
    public int m_iSlotNo;
    public int m_iPortNo;
    public int m_iOnuNo;
    public int m_iOnuPortNo;
    public String m_strStartTime;
    public int m_iRemainingTime;
    public int m_iNormalPeriods;
    public int m_iNullPeriods;
    public int m_iLostPeriods;
    public int m_iErrorRTPPacketNum;
    public int m_iDuplicatePacketNum;
    public int m_iMaxJitterPacket;
    public int m_iMaxRTCPPacket;
    public byte[] m_strResultData;

    public RtpQualityResultIce() {
    }

    public RtpQualityResultIce(int m_iNeId, int m_iInstanceId, int m_iType, int m_iSlotNo, int m_iPortNo, int m_iOnuNo, int m_iOnuPortNo, String m_strStartTime, int m_iRemainingTime, int m_iNormalPeriods, int m_iNullPeriods, int m_iLostPeriods, int m_iErrorRTPPacketNum, int m_iDuplicatePacketNum, int m_iMaxJitterPacket, int m_iMaxRTCPPacket, byte[] m_strResultData) {
        this.m_iNeId = m_iNeId;
        this.m_iInstanceId = m_iInstanceId;
        this.m_iType = m_iType;
        this.m_iSlotNo = m_iSlotNo;
        this.m_iPortNo = m_iPortNo;
        this.m_iOnuNo = m_iOnuNo;
        this.m_iOnuPortNo = m_iOnuPortNo;
        this.m_strStartTime = m_strStartTime;
        this.m_iRemainingTime = m_iRemainingTime;
        this.m_iNormalPeriods = m_iNormalPeriods;
        this.m_iNullPeriods = m_iNullPeriods;
        this.m_iLostPeriods = m_iLostPeriods;
        this.m_iErrorRTPPacketNum = m_iErrorRTPPacketNum;
        this.m_iDuplicatePacketNum = m_iDuplicatePacketNum;
        this.m_iMaxJitterPacket = m_iMaxJitterPacket;
        this.m_iMaxRTCPPacket = m_iMaxRTCPPacket;
        this.m_strResultData = m_strResultData;
    }
}
