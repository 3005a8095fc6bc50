// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.oltonutonet;

public enum RPC_OLTONU_ERROR {
    OLTONU_SUCCESS, ENABLE_RMS_STATE_CMD_FAIL, READ_RMS_STATE_CMD_FAIL, ENABLE_REG_STATE_CMD_FAIL, READ_REG_STATE_CMD_FAIL
}
