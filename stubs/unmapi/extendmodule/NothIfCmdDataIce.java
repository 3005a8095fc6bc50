// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class NothIfCmdDataIce implements java.io.Serializable {
    public byte[] m_strBinary;

    public NothIfCmdDataIce() {
    }

    public NothIfCmdDataIce(byte[] m_strBinary) {
        this.m_strBinary = m_strBinary;
    }
}
