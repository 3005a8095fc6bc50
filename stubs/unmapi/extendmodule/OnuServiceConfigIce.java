// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Unlike a class Ice generates from a Slice struct, this stub has no equals, hashCode or clone.
 */
public class OnuServiceConfigIce implements java.io.Serializable {
    public PonTransferOnuConfigIce m_ePonTransferConfigType;
    public int m_iType;
    public int m_iCode;
    public String m_strDetail;

    public OnuServiceConfigIce() {
    }

    public OnuServiceConfigIce(PonTransferOnuConfigIce m_ePonTransferConfigType, int m_iType, int m_iCode, String m_strDetail) {
        this.m_ePonTransferConfigType = m_ePonTransferConfigType;
        this.m_iType = m_iType;
        this.m_iCode = m_iCode;
        this.m_strDetail = m_strDetail;
    }
}
