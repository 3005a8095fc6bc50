// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public enum CmpResultIce {
    CMP_RESULT_SAME, CMP_RESULT_DIFFERENT, CMP_RESULT_RESTORED, CMP_RESULT_FAILED
}
