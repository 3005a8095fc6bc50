// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * This stub leaves out the equals, hashCode and clone that Ice generates for a Slice struct, so
 * results compare only by identity.
 */
public class TransferOnuConfigResultIce implements java.io.Serializable {
    public int m_iTotalNum;
    public int m_iSucessNum;
    public int m_iFailedNum;
    public OnuConfigResultInfoIce[] seqOnuConfig;

    public TransferOnuConfigResultIce() {
    }

    public TransferOnuConfigResultIce(int m_iTotalNum, int m_iSucessNum, int m_iFailedNum, OnuConfigResultInfoIce[] seqOnuConfig) {
        this.m_iTotalNum = m_iTotalNum;
        this.m_iSucessNum = m_iSucessNum;
        this.m_iFailedNum = m_iFailedNum;
        this.seqOnuConfig = seqOnuConfig;
    }
}
