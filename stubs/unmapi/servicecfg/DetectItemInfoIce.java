// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class DetectItemInfoIce implements java.io.Serializable {
    public DetectItemID eIndex;
    public String strName;
    public DetectType eType;
    public boolean bCommon;
    public int iContinueFlag;
    public int iDentity;
    public String strFaultType;
    public FaultInfo[] vecFaults;
    public DetectObjectType eDetectObjectType;
    public AttrItemIce[] vecReportItem;
    public ParamItem[] vecParam;

    public DetectItemInfoIce() {
    }

    public DetectItemInfoIce(DetectItemID eIndex, String strName, DetectType eType, boolean bCommon, int iContinueFlag, int iDentity, String strFaultType, FaultInfo[] vecFaults, DetectObjectType eDetectObjectType, AttrItemIce[] vecReportItem, ParamItem[] vecParam) {
        this.eIndex = eIndex;
        this.strName = strName;
        this.eType = eType;
        this.bCommon = bCommon;
        this.iContinueFlag = iContinueFlag;
        this.iDentity = iDentity;
        this.strFaultType = strFaultType;
        this.vecFaults = vecFaults;
        this.eDetectObjectType = eDetectObjectType;
        this.vecReportItem = vecReportItem;
        this.vecParam = vecParam;
    }
}
