// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Ice generates equals, hashCode and clone for a Slice struct, but this stub omits them, so
 * comparison goes by identity.
 */
public class PonTransferCheckInfoIce implements java.io.Serializable {
    public ObjectGoalIce m_stObjectGoal;
    public java.util.Map<PonTransferCheckIce, PonTransferSubCheckIce> m_PonTransferCheck;
    public int m_iType;
    public int m_iCode;
    public String m_strDetail;

    public PonTransferCheckInfoIce() {
    }

    public PonTransferCheckInfoIce(ObjectGoalIce m_stObjectGoal, java.util.Map<PonTransferCheckIce, PonTransferSubCheckIce> m_PonTransferCheck, int m_iType, int m_iCode, String m_strDetail) {
        this.m_stObjectGoal = m_stObjectGoal;
        this.m_PonTransferCheck = m_PonTransferCheck;
        this.m_iType = m_iType;
        this.m_iCode = m_iCode;
        this.m_strDetail = m_strDetail;
    }
}
