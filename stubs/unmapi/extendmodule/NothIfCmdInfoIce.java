// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Ice generates equals, hashCode and clone for a Slice struct, but this stub has none of them, so
 * instances compare only by identity.
 */
public class NothIfCmdInfoIce implements java.io.Serializable {
    public int m_iEMSFuncId;
    public InterfaceOperInfo m_stOperInfo;
    public ObjectGoalIce m_stObjecInfo;

    public NothIfCmdInfoIce() {
    }

    public NothIfCmdInfoIce(int m_iEMSFuncId, InterfaceOperInfo m_stOperInfo, ObjectGoalIce m_stObjecInfo) {
        this.m_iEMSFuncId = m_iEMSFuncId;
        this.m_stOperInfo = m_stOperInfo;
        this.m_stObjecInfo = m_stObjecInfo;
    }
}
