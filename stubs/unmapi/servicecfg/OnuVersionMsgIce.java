// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class OnuVersionMsgIce implements java.io.Serializable {
    public int iSlotNo;
    public int iBoardObjectId;
    public int iPonNo;
    public int iOnuNo;
    public int iONUObjectId;
    public String strOnuName;
    public int iOnuType;
    public String strOnuType;
    public String strCpuVersion;
    public String strFirmwareVersion;
    public String strHardwareVersion;
    public String strIADHardwareVersion;
    public String strIADSoftwareVersion;
    public String strTDMHardwareVersion;

    public OnuVersionMsgIce() {
    }

    public OnuVersionMsgIce(int iSlotNo, int iBoardObjectId, int iPonNo, int iOnuNo, int iONUObjectId, String strOnuName, int iOnuType, String strOnuType, String strCpuVersion, String strFirmwareVersion, String strHardwareVersion, String strIADHardwareVersion, String strIADSoftwareVersion, String strTDMHardwareVersion) {
        this.iSlotNo = iSlotNo;
        this.iBoardObjectId = iBoardObjectId;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.iONUObjectId = iONUObjectId;
        this.strOnuName = strOnuName;
        this.iOnuType = iOnuType;
        this.strOnuType = strOnuType;
        this.strCpuVersion = strCpuVersion;
        this.strFirmwareVersion = strFirmwareVersion;
        this.strHardwareVersion = strHardwareVersion;
        this.strIADHardwareVersion = strIADHardwareVersion;
        this.strIADSoftwareVersion = strIADSoftwareVersion;
        this.strTDMHardwareVersion = strTDMHardwareVersion;
    }
}
