// Stand-in for the server's Ice type, which no registry serves.
package unmapi.necfg;

public class ObjectItemIce implements java.io.Serializable {
    public int m_iNeID;
    public int m_iBoardID;

    public ObjectItemIce() {
    }

    public ObjectItemIce(int m_iNeID, int m_iBoardID) {
        this.m_iNeID = m_iNeID;
        this.m_iBoardID = m_iBoardID;
    }
}
