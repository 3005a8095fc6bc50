// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the field-wise equals and hashCode that Ice structs generate.
 */
public class RTPDataIce implements java.io.Serializable {
    public String m_strTime;
    public int m_iBeginSerialNo;
    public int m_iEndSerialNo;
    public int m_iReceivePacketNum;
    public int m_iDropPacketNum;
    public int m_iErrorPacketNum;
    public int m_iDuplicatePacketNum;

    public RTPDataIce() {
    }

    public RTPDataIce(String m_strTime, int m_iBeginSerialNo, int m_iEndSerialNo, int m_iReceivePacketNum, int m_iDropPacketNum, int m_iErrorPacketNum, int m_iDuplicatePacketNum) {
        this.m_strTime = m_strTime;
        this.m_iBeginSerialNo = m_iBeginSerialNo;
        this.m_iEndSerialNo = m_iEndSerialNo;
        this.m_iReceivePacketNum = m_iReceivePacketNum;
        this.m_iDropPacketNum = m_iDropPacketNum;
        this.m_iErrorPacketNum = m_iErrorPacketNum;
        this.m_iDuplicatePacketNum = m_iDuplicatePacketNum;
    }
}
