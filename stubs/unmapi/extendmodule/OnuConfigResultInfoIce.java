// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Ice gives a generated Slice struct equals, hashCode and clone, but this stub lacks them, so
 * results compare by identity.
 */
public class OnuConfigResultInfoIce implements java.io.Serializable {
    public ObjectGoalIce m_stSrcObject;
    public ObjectGoalIce m_stDstObject;
    public boolean m_bError;
    public OnuServiceConfigIce[] m_seqOnuService;

    public OnuConfigResultInfoIce() {
    }

    public OnuConfigResultInfoIce(ObjectGoalIce m_stSrcObject, ObjectGoalIce m_stDstObject, boolean m_bError, OnuServiceConfigIce[] m_seqOnuService) {
        this.m_stSrcObject = m_stSrcObject;
        this.m_stDstObject = m_stDstObject;
        this.m_bError = m_bError;
        this.m_seqOnuService = m_seqOnuService;
    }
}
