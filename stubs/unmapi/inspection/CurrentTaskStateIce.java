// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

/**
 * No field-wise equals or hashCode, unlike slice2java structs.
 */
public class CurrentTaskStateIce implements java.io.Serializable {
    public int iTaskNo;
    public int iState;
    public int iProgress;
    public String strTaskStartTime;

    public CurrentTaskStateIce() {
    }

    public CurrentTaskStateIce(int iTaskNo, int iState, int iProgress, String strTaskStartTime) {
        this.iTaskNo = iTaskNo;
        this.iState = iState;
        this.iProgress = iProgress;
        this.strTaskStartTime = strTaskStartTime;
    }
}
