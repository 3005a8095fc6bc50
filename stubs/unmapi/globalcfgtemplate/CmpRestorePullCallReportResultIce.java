// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Ice generates equals, hashCode and clone for a Slice struct, but this stub lacks them, so
 * reports compare by identity.
 */
public class CmpRestorePullCallReportResultIce implements java.io.Serializable {
    public CmpResultIce eCmpResult;
    public int iNeId;
    public GlobalTemplateIce stGlobalTemplate;
    public DeviceTemplateIce stDeviceTemplate;

    public CmpRestorePullCallReportResultIce() {
    }

    public CmpRestorePullCallReportResultIce(CmpResultIce eCmpResult, int iNeId, GlobalTemplateIce stGlobalTemplate, DeviceTemplateIce stDeviceTemplate) {
        this.eCmpResult = eCmpResult;
        this.iNeId = iNeId;
        this.stGlobalTemplate = stGlobalTemplate;
        this.stDeviceTemplate = stDeviceTemplate;
    }
}
