// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class ErrorCodeIce implements java.io.Serializable {
    public int iType;
    public long lCode;
    public String strErrorMsg;
    public String steDetailMsg;

    public ErrorCodeIce() {
    }

    public ErrorCodeIce(int iType, long lCode, String strErrorMsg, String steDetailMsg) {
        this.iType = iType;
        this.lCode = lCode;
        this.strErrorMsg = strErrorMsg;
        this.steDetailMsg = steDetailMsg;
    }
}
