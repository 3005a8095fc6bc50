// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class HardCodingCmdIce implements java.io.Serializable {
    public unmapi.PCapHeaderIce stPCapHeader;
    public int iFunctionID;
    public long iCmdCode;
    public int iNEID;
    public int iObjectID;
    public int iCmdType;
    public int iHardCodingMsgID;
    public SerializeType eSerializeType;
    public int iPullCallReportCount;
    public byte[] strIceBytes;
    public int iPreConfigFlag;
    public int iPortNO;

    public HardCodingCmdIce() {
    }

    public HardCodingCmdIce(unmapi.PCapHeaderIce stPCapHeader, int iFunctionID, long iCmdCode, int iNEID, int iObjectID, int iCmdType, int iHardCodingMsgID, SerializeType eSerializeType, int iPullCallReportCount, byte[] strIceBytes, int iPreConfigFlag, int iPortNO) {
        this.stPCapHeader = stPCapHeader;
        this.iFunctionID = iFunctionID;
        this.iCmdCode = iCmdCode;
        this.iNEID = iNEID;
        this.iObjectID = iObjectID;
        this.iCmdType = iCmdType;
        this.iHardCodingMsgID = iHardCodingMsgID;
        this.eSerializeType = eSerializeType;
        this.iPullCallReportCount = iPullCallReportCount;
        this.strIceBytes = strIceBytes;
        this.iPreConfigFlag = iPreConfigFlag;
        this.iPortNO = iPortNO;
    }
}
