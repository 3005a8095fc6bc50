// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public class CfgSynTaskId implements java.io.Serializable {
    public CfgSynTaskType m_enTaskType;
    public int m_lTaskId;
    public int m_iTimeOut;

    public CfgSynTaskId() {
    }

    public CfgSynTaskId(CfgSynTaskType m_enTaskType, int m_lTaskId, int m_iTimeOut) {
        this.m_enTaskType = m_enTaskType;
        this.m_lTaskId = m_lTaskId;
        this.m_iTimeOut = m_iTimeOut;
    }
}
