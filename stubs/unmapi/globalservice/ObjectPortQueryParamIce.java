// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class ObjectPortQueryParamIce implements java.io.Serializable {
    public int iNeId;
    public int iObjectId;
    public int iPortNo;
    public boolean m_bIsOnu;

    public ObjectPortQueryParamIce() {
    }

    public ObjectPortQueryParamIce(int iNeId, int iObjectId, int iPortNo, boolean m_bIsOnu) {
        this.iNeId = iNeId;
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
        this.m_bIsOnu = m_bIsOnu;
    }
}
