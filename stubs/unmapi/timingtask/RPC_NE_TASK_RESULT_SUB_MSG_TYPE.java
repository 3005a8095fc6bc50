// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

public enum RPC_NE_TASK_RESULT_SUB_MSG_TYPE {
    NE_TASK_RESULT_SUB_MSG_TYPE_ADD,
    NE_TASK_RESULT_SUB_MSG_TYPE_MODIFY,
    NE_TASK_RESULT_SUB_MSG_TYPE_DELETE
}
