// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

public class CfgCmdErrorInfoIce implements java.io.Serializable {
    public String strCmdName;
    public unmapi.servicecfg.MsgResultIce stMsgErrorIce;

    public CfgCmdErrorInfoIce() {
    }

    public CfgCmdErrorInfoIce(String strCmdName, unmapi.servicecfg.MsgResultIce stMsgErrorIce) {
        this.strCmdName = strCmdName;
        this.stMsgErrorIce = stMsgErrorIce;
    }
}
