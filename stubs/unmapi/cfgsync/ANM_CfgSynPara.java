// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public class ANM_CfgSynPara implements java.io.Serializable {
    public java.util.Map<Integer, ANM_CfgDataObject> m_cfgDataObjectMap;
    public int m_lUserLoginIndex;
    public CfgDataOperator m_lOperator;
    public CfgSynTaskId m_stTaskId;

    public ANM_CfgSynPara() {
    }

    public ANM_CfgSynPara(java.util.Map<Integer, ANM_CfgDataObject> m_cfgDataObjectMap, int m_lUserLoginIndex, CfgDataOperator m_lOperator, CfgSynTaskId m_stTaskId) {
        this.m_cfgDataObjectMap = m_cfgDataObjectMap;
        this.m_lUserLoginIndex = m_lUserLoginIndex;
        this.m_lOperator = m_lOperator;
        this.m_stTaskId = m_stTaskId;
    }
}
