// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals or hashCode.
 */
public class CheckTaskLogIce implements java.io.Serializable {
    public int iTaskNo;
    public int iState;
    public String strTaskStartTime;
    public String strTaskEndTime;
    public String strFileName;
    public String strDurationTime;

    public CheckTaskLogIce() {
    }

    public CheckTaskLogIce(int iTaskNo, int iState, String strTaskStartTime, String strTaskEndTime, String strFileName, String strDurationTime) {
        this.iTaskNo = iTaskNo;
        this.iState = iState;
        this.strTaskStartTime = strTaskStartTime;
        this.strTaskEndTime = strTaskEndTime;
        this.strFileName = strFileName;
        this.strDurationTime = strDurationTime;
    }
}
