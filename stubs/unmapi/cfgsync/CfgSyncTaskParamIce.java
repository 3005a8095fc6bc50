// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.cfgsync;

public class CfgSyncTaskParamIce implements java.io.Serializable {
    public int iNeId;
    public int iProgress;
    public CfgSyncTaskStatus enStatus;
    public CfgSyncTaskResult enResult;
    public CfgSyncOperType enOperType;
    public String strStartTime;
    public String strEndTime;

    public CfgSyncTaskParamIce() {
    }

    public CfgSyncTaskParamIce(int iNeId, int iProgress, CfgSyncTaskStatus enStatus, CfgSyncTaskResult enResult, CfgSyncOperType enOperType, String strStartTime, String strEndTime) {
        this.iNeId = iNeId;
        this.iProgress = iProgress;
        this.enStatus = enStatus;
        this.enResult = enResult;
        this.enOperType = enOperType;
        this.strStartTime = strStartTime;
        this.strEndTime = strEndTime;
    }
}
