// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public enum CFGSYNCMD_PROGRESS_SUB_MESSAGE {
    CMD_REQUEST_NOTIFY_OBJ_SUPPORT_CMD, CMD_REQUEST_NOTIFY_DIFF_CFG_CMD, CMD_REQUEST_NOTIFY_DB_CFG_STATUS, CMD_REQUEST_FINAL_END
}
