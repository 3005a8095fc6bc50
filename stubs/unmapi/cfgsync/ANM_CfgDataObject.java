// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public class ANM_CfgDataObject implements java.io.Serializable {
    public int m_ulSystemID;
    public int m_iSystemType;
    public java.util.Map<Integer, int[]> m_ulObjectIDToCmdIDMap;

    public ANM_CfgDataObject() {
    }

    public ANM_CfgDataObject(int m_ulSystemID, int m_iSystemType, java.util.Map<Integer, int[]> m_ulObjectIDToCmdIDMap) {
        this.m_ulSystemID = m_ulSystemID;
        this.m_iSystemType = m_iSystemType;
        this.m_ulObjectIDToCmdIDMap = m_ulObjectIDToCmdIDMap;
    }
}
