// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.manager;

/**
 * Reference equality only, unlike a slice2java struct.
 */
public class OnuCapProfToNeIce implements java.io.Serializable {
    public int m_iNeId;
    public int m_iProfileId;

    public OnuCapProfToNeIce() {
    }

    public OnuCapProfToNeIce(int m_iNeId, int m_iProfileId) {
        this.m_iNeId = m_iNeId;
        this.m_iProfileId = m_iProfileId;
    }
}
