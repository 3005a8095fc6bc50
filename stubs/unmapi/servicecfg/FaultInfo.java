// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class FaultInfo implements java.io.Serializable {
    public int iIndex;
    public String strReason;
    public String strAdvice;

    public FaultInfo() {
    }

    public FaultInfo(int iIndex, String strReason, String strAdvice) {
        this.iIndex = iIndex;
        this.strReason = strReason;
        this.strAdvice = strAdvice;
    }
}
