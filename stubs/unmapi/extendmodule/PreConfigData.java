// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Unlike a class Ice generates from a Slice struct, this stub defines no equals, hashCode or
 * clone.
 */
public class PreConfigData implements java.io.Serializable {
    public int m_iEMSFuncId;
    public int m_iStatus;
    public ObjectGoalIce m_stObjecInfo;
    public byte[] m_strBinary;

    public PreConfigData() {
    }

    public PreConfigData(int m_iEMSFuncId, int m_iStatus, ObjectGoalIce m_stObjecInfo, byte[] m_strBinary) {
        this.m_iEMSFuncId = m_iEMSFuncId;
        this.m_iStatus = m_iStatus;
        this.m_stObjecInfo = m_stObjecInfo;
        this.m_strBinary = m_strBinary;
    }
}
