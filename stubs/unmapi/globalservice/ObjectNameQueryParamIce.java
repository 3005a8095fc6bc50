// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so equality is by identity.
 */
public class ObjectNameQueryParamIce implements java.io.Serializable {
    public PortNameQueryModel m_eModel;
    public int m_iNeId;
    public int m_iBoardId;
    public int m_iPort;

    public ObjectNameQueryParamIce() {
    }

    public ObjectNameQueryParamIce(PortNameQueryModel m_eModel, int m_iNeId, int m_iBoardId, int m_iPort) {
        this.m_eModel = m_eModel;
        this.m_iNeId = m_iNeId;
        this.m_iBoardId = m_iBoardId;
        this.m_iPort = m_iPort;
    }
}
