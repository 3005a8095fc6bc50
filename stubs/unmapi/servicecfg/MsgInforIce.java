// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks Ice's generated equals, hashCode and clone, so equal-valued instances compare unequal.
 */
public class MsgInforIce implements java.io.Serializable {
    public String strProtocolHead;
    public int iTimeOut;
    public int iLoginIndex;
    public int iUserIndex;
    public String strClientIp;
    public String strUserName;
    public String strUsertType;
    public int iFlag;
    public int iOperatorId;

    public MsgInforIce() {
    }

    public MsgInforIce(String strProtocolHead, int iTimeOut, int iLoginIndex, int iUserIndex, String strClientIp, String strUserName, String strUsertType, int iFlag, int iOperatorId) {
        this.strProtocolHead = strProtocolHead;
        this.iTimeOut = iTimeOut;
        this.iLoginIndex = iLoginIndex;
        this.iUserIndex = iUserIndex;
        this.strClientIp = strClientIp;
        this.strUserName = strUserName;
        this.strUsertType = strUsertType;
        this.iFlag = iFlag;
        this.iOperatorId = iOperatorId;
    }
}
