// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public final class CmpRestorePullCallReportResultIceHolder extends Ice.Holder<CmpRestorePullCallReportResultIce> {
    public CmpRestorePullCallReportResultIceHolder() {
    }

    public CmpRestorePullCallReportResultIceHolder(CmpRestorePullCallReportResultIce value) {
        super(value);
    }
}
