// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public enum CfgSyncErrCode {
    CFG_SYNC_SUCCESS, ANM_CMD_DEV_RETURN_ERROR, CFG_SYNC_CRC_IDENTICAL, CFG_SYNC_CRC_UNIDENTICAL,
    CFG_SYNC_DOWNLOAD_BD_EMPTY, CFG_SYNC_DEV_RETURN_ERROR
}
