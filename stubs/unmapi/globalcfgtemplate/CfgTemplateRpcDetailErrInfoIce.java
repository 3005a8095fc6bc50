// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * This stub has no equals, hashCode or clone, which Ice generates for a Slice struct, so two error
 * records with equal fields still compare unequal and hash apart.
 */
public class CfgTemplateRpcDetailErrInfoIce implements java.io.Serializable {
    public int iErrType;
    public int iErrCode;
    public int iCmdErrCode;
    public int iTemplateId;
    public int iNeId;
    public int iTemplateType;
    public CfgTemplateOperationIce eOperation;
    public String strTemplateName;
    public String strExtErrInfo;
    public unmapi.servicecfg.MsgErrorIce stCmdErrDetail;

    public CfgTemplateRpcDetailErrInfoIce() {
    }

    public CfgTemplateRpcDetailErrInfoIce(int iErrType, int iErrCode, int iCmdErrCode, int iTemplateId, int iNeId, int iTemplateType, CfgTemplateOperationIce eOperation, String strTemplateName, String strExtErrInfo, unmapi.servicecfg.MsgErrorIce stCmdErrDetail) {
        this.iErrType = iErrType;
        this.iErrCode = iErrCode;
        this.iCmdErrCode = iCmdErrCode;
        this.iTemplateId = iTemplateId;
        this.iNeId = iNeId;
        this.iTemplateType = iTemplateType;
        this.eOperation = eOperation;
        this.strTemplateName = strTemplateName;
        this.strExtErrInfo = strExtErrInfo;
        this.stCmdErrDetail = stCmdErrDetail;
    }
}
