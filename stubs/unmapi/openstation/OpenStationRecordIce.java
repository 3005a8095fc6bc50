// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

/**
 * Lacks slice2java's equals, hashCode and clone, so records with equal fields compare unequal.
 */
public class OpenStationRecordIce implements java.io.Serializable {
    public int iTemplateId;
    public int iNeId;
    public TemplateOperationType enumType;
    public OpenStationStatus enumStatus;
    public String strOperationTime;
    public String strBeginTime;
    public String strEndTime;
    public int userId;
    public int iErrorType;
    public int iErrorCode;

    public OpenStationRecordIce() {
    }

    public OpenStationRecordIce(int iTemplateId, int iNeId, TemplateOperationType enumType, OpenStationStatus enumStatus, String strOperationTime, String strBeginTime, String strEndTime, int userId, int iErrorType, int iErrorCode) {
        this.iTemplateId = iTemplateId;
        this.iNeId = iNeId;
        this.enumType = enumType;
        this.enumStatus = enumStatus;
        this.strOperationTime = strOperationTime;
        this.strBeginTime = strBeginTime;
        this.strEndTime = strEndTime;
        this.userId = userId;
        this.iErrorType = iErrorType;
        this.iErrorCode = iErrorCode;
    }
}
