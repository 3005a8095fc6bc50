// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ServiceQueryCondIce implements java.io.Serializable {
    public int iObjectID;
    public int[] vectObjectID;
    public int[] vectFunctionID;
    public int iWhat;
    public boolean bFlag1;
    public boolean bFlag2;
    public boolean bFlag3;
    public int iPullCallReportCount;
    public byte[] strQueryCond;

    public ServiceQueryCondIce() {
    }

    public ServiceQueryCondIce(int iObjectID, int[] vectObjectID, int[] vectFunctionID, int iWhat, boolean bFlag1, boolean bFlag2, boolean bFlag3, int iPullCallReportCount, byte[] strQueryCond) {
        this.iObjectID = iObjectID;
        this.vectObjectID = vectObjectID;
        this.vectFunctionID = vectFunctionID;
        this.iWhat = iWhat;
        this.bFlag1 = bFlag1;
        this.bFlag2 = bFlag2;
        this.bFlag3 = bFlag3;
        this.iPullCallReportCount = iPullCallReportCount;
        this.strQueryCond = strQueryCond;
    }
}
