// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public class ANM_CmdErrorCode implements java.io.Serializable {
    public ANM_ErrorInfor m_totalErrorInfor;
    public ANM_ErrorInfor[] m_detailErrorInforList;

    public ANM_CmdErrorCode() {
    }

    public ANM_CmdErrorCode(ANM_ErrorInfor m_totalErrorInfor, ANM_ErrorInfor[] m_detailErrorInforList) {
        this.m_totalErrorInfor = m_totalErrorInfor;
        this.m_detailErrorInforList = m_detailErrorInforList;
    }
}
