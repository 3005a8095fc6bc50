// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public class ANM_ErrorInfor implements java.io.Serializable {
    public int m_ulControlCode;
    public int m_lErrType;
    public int m_lErrCode;
    public String m_strCmdCode;
    public unmapi.servicecfg.MsgResultIce m_stMsgResult;

    public ANM_ErrorInfor() {
    }

    public ANM_ErrorInfor(int m_ulControlCode, int m_lErrType, int m_lErrCode, String m_strCmdCode, unmapi.servicecfg.MsgResultIce m_stMsgResult) {
        this.m_ulControlCode = m_ulControlCode;
        this.m_lErrType = m_lErrType;
        this.m_lErrCode = m_lErrCode;
        this.m_strCmdCode = m_strCmdCode;
        this.m_stMsgResult = m_stMsgResult;
    }
}
