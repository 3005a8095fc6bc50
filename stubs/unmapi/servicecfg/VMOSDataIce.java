// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike an Ice struct, this class has no equals, hashCode or clone.
 */
public class VMOSDataIce implements java.io.Serializable {
    public int m_iSequence;
    public float m_fVMOS;
    public float m_fDF;
    public int m_iMLR;
    public int m_iPLR;

    public VMOSDataIce() {
    }

    public VMOSDataIce(int m_iSequence, float m_fVMOS, float m_fDF, int m_iMLR, int m_iPLR) {
        this.m_iSequence = m_iSequence;
        this.m_fVMOS = m_fVMOS;
        this.m_fDF = m_fDF;
        this.m_iMLR = m_iMLR;
        this.m_iPLR = m_iPLR;
    }
}
