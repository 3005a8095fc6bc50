// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * This stub leaves out the equals, hashCode and clone that Ice generates for a Slice struct, so
 * two goals with equal fields are still unequal here.
 */
public class ObjectGoalIce implements java.io.Serializable {
    public int m_iGoalIdType;
    public int m_iNEID;
    public int m_iShelfNo;
    public int m_iSlotNo;
    public int m_iPortNo;
    public int m_iOntNo;
    public int m_iOntPortNo;
    public String m_strGoalId;

    public ObjectGoalIce() {
    }

    public ObjectGoalIce(int m_iGoalIdType, int m_iNEID, int m_iShelfNo, int m_iSlotNo, int m_iPortNo, int m_iOntNo, int m_iOntPortNo, String m_strGoalId) {
        this.m_iGoalIdType = m_iGoalIdType;
        this.m_iNEID = m_iNEID;
        this.m_iShelfNo = m_iShelfNo;
        this.m_iSlotNo = m_iSlotNo;
        this.m_iPortNo = m_iPortNo;
        this.m_iOntNo = m_iOntNo;
        this.m_iOntPortNo = m_iOntPortNo;
        this.m_strGoalId = m_strGoalId;
    }
}
