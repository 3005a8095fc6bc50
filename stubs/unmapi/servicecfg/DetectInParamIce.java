// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class DetectInParamIce implements java.io.Serializable {
    public int iNeID;
    public int iBoardID;
    public int iPortNo;
    public int iOnuID;
    public int iTemplateID;
    public java.util.Map<Integer, ParamItem[]> mapParam;

    public DetectInParamIce() {
    }

    public DetectInParamIce(int iNeID, int iBoardID, int iPortNo, int iOnuID, int iTemplateID, java.util.Map<Integer, ParamItem[]> mapParam) {
        this.iNeID = iNeID;
        this.iBoardID = iBoardID;
        this.iPortNo = iPortNo;
        this.iOnuID = iOnuID;
        this.iTemplateID = iTemplateID;
        this.mapParam = mapParam;
    }
}
