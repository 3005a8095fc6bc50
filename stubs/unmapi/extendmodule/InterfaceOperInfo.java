// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class InterfaceOperInfo implements java.io.Serializable {
    public int m_iGoal;
    public int m_iOperation;
    public int m_iUserId;

    public InterfaceOperInfo() {
    }

    public InterfaceOperInfo(int m_iGoal, int m_iOperation, int m_iUserId) {
        this.m_iGoal = m_iGoal;
        this.m_iOperation = m_iOperation;
        this.m_iUserId = m_iUserId;
    }
}
