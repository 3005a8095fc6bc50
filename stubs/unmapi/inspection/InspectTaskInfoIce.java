// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals or hashCode, and no Cloneable or
 * clone.
 */
public class InspectTaskInfoIce implements java.io.Serializable {
    public int iTaskNo;
    public int iTaskType;
    public int iTaskPeriod;
    public int iStatus;
    public String strTaskName;
    public String strTaskStartTime;
    public String strTaskEndTime;
    public String strTaskNextTime;
    public String strUserName;
    public boolean bExportSucc;
    public boolean bExportFail;
    public byte[] strPara;

    public InspectTaskInfoIce() {
    }

    public InspectTaskInfoIce(int iTaskNo, int iTaskType, int iTaskPeriod, int iStatus, String strTaskName, String strTaskStartTime, String strTaskEndTime, String strTaskNextTime, String strUserName, boolean bExportSucc, boolean bExportFail, byte[] strPara) {
        this.iTaskNo = iTaskNo;
        this.iTaskType = iTaskType;
        this.iTaskPeriod = iTaskPeriod;
        this.iStatus = iStatus;
        this.strTaskName = strTaskName;
        this.strTaskStartTime = strTaskStartTime;
        this.strTaskEndTime = strTaskEndTime;
        this.strTaskNextTime = strTaskNextTime;
        this.strUserName = strUserName;
        this.bExportSucc = bExportSucc;
        this.bExportFail = bExportFail;
        this.strPara = strPara;
    }
}
