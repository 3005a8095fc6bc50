// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckTemplateErrorInfo implements java.io.Serializable {
    public int iErrId;
    public String strReasonC;
    public String strSuggestC;

    public CheckTemplateErrorInfo() {
    }

    public CheckTemplateErrorInfo(int iErrId, String strReasonC, String strSuggestC) {
        this.iErrId = iErrId;
        this.strReasonC = strReasonC;
        this.strSuggestC = strSuggestC;
    }
}
