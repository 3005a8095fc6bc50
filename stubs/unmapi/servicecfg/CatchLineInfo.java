// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CatchLineInfo implements java.io.Serializable {
    public int iNeId;
    public int iBoardId;
    public int iBoardNo;
    public int iPortNo;
    public CatchLineStatus m_nStatus;

    public CatchLineInfo() {
    }

    public CatchLineInfo(int iNeId, int iBoardId, int iBoardNo, int iPortNo, CatchLineStatus m_nStatus) {
        this.iNeId = iNeId;
        this.iBoardId = iBoardId;
        this.iBoardNo = iBoardNo;
        this.iPortNo = iPortNo;
        this.m_nStatus = m_nStatus;
    }
}
