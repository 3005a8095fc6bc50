// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class PBProtoIce implements java.io.Serializable {
    public int iFunctionID;
    public long iCmdCode;
    public int iCmdType;
    public int iObjectType;
    public byte[] strProtoName;
    public byte[] strPBBinary;

    public PBProtoIce() {
    }

    public PBProtoIce(int iFunctionID, long iCmdCode, int iCmdType, int iObjectType, byte[] strProtoName, byte[] strPBBinary) {
        this.iFunctionID = iFunctionID;
        this.iCmdCode = iCmdCode;
        this.iCmdType = iCmdType;
        this.iObjectType = iObjectType;
        this.strProtoName = strProtoName;
        this.strPBBinary = strPBBinary;
    }
}
