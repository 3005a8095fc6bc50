// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum CatchLineStatus {
    RELEASE_LINE, NORMAL_IN_CATCH, NORMAL_OUT_CATCH, FORCE_IN_CATCH, FORCE_OUT_CATCH
}
