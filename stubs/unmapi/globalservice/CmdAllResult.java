// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

import unmapi.servicecfg.MsgErrorIce;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so two instances with equal
 * fields still compare unequal.
 */
public class CmdAllResult implements java.io.Serializable {
    public int iErrType;
    public int iErrCode;
    public String strCmdName;
    public MsgErrorIce stMsgErrorIce;

    public CmdAllResult() {
    }

    public CmdAllResult(int iErrType, int iErrCode, String strCmdName, MsgErrorIce stMsgErrorIce) {
        this.iErrType = iErrType;
        this.iErrCode = iErrCode;
        this.strCmdName = strCmdName;
        this.stMsgErrorIce = stMsgErrorIce;
    }
}
