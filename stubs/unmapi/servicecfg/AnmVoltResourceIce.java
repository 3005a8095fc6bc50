// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

public class AnmVoltResourceIce implements java.io.Serializable {
    public int iNeId;
    public int iVoltId;
    public String strName;
    public int iAlarmReportMode;
    public byte[] commIP;
    public int iMaxDynamicMacNum;
    public int iMaxMultiGroupNum;
    public int iMaxServiceVlanNum;
    public int iMaxUserNum;
    public AnmSlotPortIce[] vecSlotPort;

    public AnmVoltResourceIce() {
    }

    public AnmVoltResourceIce(int iNeId, int iVoltId, String strName, int iAlarmReportMode, byte[] commIP,
            int iMaxDynamicMacNum, int iMaxMultiGroupNum, int iMaxServiceVlanNum, int iMaxUserNum,
            AnmSlotPortIce[] vecSlotPort) {
        this.iNeId = iNeId;
        this.iVoltId = iVoltId;
        this.strName = strName;
        this.iAlarmReportMode = iAlarmReportMode;
        this.commIP = commIP;
        this.iMaxDynamicMacNum = iMaxDynamicMacNum;
        this.iMaxMultiGroupNum = iMaxMultiGroupNum;
        this.iMaxServiceVlanNum = iMaxServiceVlanNum;
        this.iMaxUserNum = iMaxUserNum;
        this.vecSlotPort = vecSlotPort;
    }
}
