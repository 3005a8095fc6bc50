// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class OnuMacAddrRepeatMsgIce implements java.io.Serializable {
    public int m_iNeId;
    public String m_strNeName;
    public int m_iOnuId;

    public OnuMacAddrRepeatMsgIce() {
    }

    public OnuMacAddrRepeatMsgIce(int m_iNeId, String m_strNeName, int m_iOnuId) {
        this.m_iNeId = m_iNeId;
        this.m_strNeName = m_strNeName;
        this.m_iOnuId = m_iOnuId;
    }
}
