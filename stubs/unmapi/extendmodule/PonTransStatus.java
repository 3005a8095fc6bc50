// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * This stub has no equals, hashCode or clone, which Ice generates for a Slice struct, so statuses
 * with equal fields do not compare equal.
 */
public class PonTransStatus implements java.io.Serializable {
    public ObjectGoalIce m_stObjectGoal;
    public java.util.Map<PonProgressType, PonProgressDetailType> m_pairPonProgress;
    public boolean m_bAlready;
    public int m_iRate;
    public int m_iType;
    public int m_iCode;
    public String strDetail;

    public PonTransStatus() {
    }

    public PonTransStatus(ObjectGoalIce m_stObjectGoal, java.util.Map<PonProgressType, PonProgressDetailType> m_pairPonProgress, boolean m_bAlready, int m_iRate, int m_iType, int m_iCode, String strDetail) {
        this.m_stObjectGoal = m_stObjectGoal;
        this.m_pairPonProgress = m_pairPonProgress;
        this.m_bAlready = m_bAlready;
        this.m_iRate = m_iRate;
        this.m_iType = m_iType;
        this.m_iCode = m_iCode;
        this.strDetail = strDetail;
    }
}
