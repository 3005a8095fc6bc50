// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ProtoQueryCondIce implements java.io.Serializable {
    public int iObjectID;
    public int iNeType;
    public int[] vectFunctionID;
    public int iQueryType;
    public boolean bFlag1;
    public boolean bFlag2;
    public int iReserved;
    public boolean bReadError;
    public int iErrCode;

    public ProtoQueryCondIce() {
    }

    public ProtoQueryCondIce(int iObjectID, int iNeType, int[] vectFunctionID, int iQueryType, boolean bFlag1, boolean bFlag2, int iReserved, boolean bReadError, int iErrCode) {
        this.iObjectID = iObjectID;
        this.iNeType = iNeType;
        this.vectFunctionID = vectFunctionID;
        this.iQueryType = iQueryType;
        this.bFlag1 = bFlag1;
        this.bFlag2 = bFlag2;
        this.iReserved = iReserved;
        this.bReadError = bReadError;
        this.iErrCode = iErrCode;
    }
}
