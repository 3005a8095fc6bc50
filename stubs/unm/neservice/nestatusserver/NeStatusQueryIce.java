// Stand-in for the server's Ice type, which no registry serves.
package unm.neservice.nestatusserver;

public class NeStatusQueryIce implements java.io.Serializable {
    public String m_strFunctionKey;
    public unmapi.necfg.ObjectItemIce[] m_seqObjs;

    public NeStatusQueryIce() {
    }

    public NeStatusQueryIce(String m_strFunctionKey, unmapi.necfg.ObjectItemIce[] m_seqObjs) {
        this.m_strFunctionKey = m_strFunctionKey;
        this.m_seqObjs = m_seqObjs;
    }
}
