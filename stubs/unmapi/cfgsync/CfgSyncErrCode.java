// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public enum CfgSyncErrCode {
    CFG_SYNC_SUCCESS, ANM_CMD_DEV_RETURN_ERROR
}
