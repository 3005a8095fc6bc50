// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals or hashCode.
 */
public class ValidationDataIce implements java.io.Serializable {
    public int m_iNeId;
    public int m_iBoardId;
    public int m_iPonNo;
    public int m_iOnuAuthorizationNo;
    public String m_strOnuMacAddr;
    public String m_strQueryMacAddr;

    public ValidationDataIce() {
    }

    public ValidationDataIce(int m_iNeId, int m_iBoardId, int m_iPonNo, int m_iOnuAuthorizationNo, String m_strOnuMacAddr, String m_strQueryMacAddr) {
        this.m_iNeId = m_iNeId;
        this.m_iBoardId = m_iBoardId;
        this.m_iPonNo = m_iPonNo;
        this.m_iOnuAuthorizationNo = m_iOnuAuthorizationNo;
        this.m_strOnuMacAddr = m_strOnuMacAddr;
        this.m_strQueryMacAddr = m_strQueryMacAddr;
    }
}
