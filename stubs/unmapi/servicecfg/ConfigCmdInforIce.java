// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ConfigCmdInforIce implements java.io.Serializable {
    public unmapi.PCapHeaderIce stPCapHeader;
    public long iCmdCode;
    public int iCmdType;
    public int iDataFormat;
    public int iPreConfigFlag;
    public byte[] strCfgDataTemp;
    public int iFunctionID;
    public int iNEID;
    public int iObjectID;
    public int iPortNO;
    public int iTimeOut;
    public int iSendFlag;

    public ConfigCmdInforIce() {
    }

    public ConfigCmdInforIce(unmapi.PCapHeaderIce stPCapHeader, long iCmdCode, int iCmdType, int iDataFormat, int iPreConfigFlag, byte[] strCfgDataTemp, int iFunctionID, int iNEID, int iObjectID, int iPortNO, int iTimeOut, int iSendFlag) {
        this.stPCapHeader = stPCapHeader;
        this.iCmdCode = iCmdCode;
        this.iCmdType = iCmdType;
        this.iDataFormat = iDataFormat;
        this.iPreConfigFlag = iPreConfigFlag;
        this.strCfgDataTemp = strCfgDataTemp;
        this.iFunctionID = iFunctionID;
        this.iNEID = iNEID;
        this.iObjectID = iObjectID;
        this.iPortNO = iPortNO;
        this.iTimeOut = iTimeOut;
        this.iSendFlag = iSendFlag;
    }
}
