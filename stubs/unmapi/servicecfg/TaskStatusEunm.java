// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum TaskStatusEunm {
    TaskStatus_Init,
    TaskStatus_Checking,
    TaskStatus_Migrating,
    TaskStatus_Rollbacking,
    TaskStatus_CheckComplete,
    TaskStatus_MigrateComplete,
    TaskStatus_RollbackComplete,
    TaskStatus_SrcOnuDeleting,
    TaskStatus_SrcOnuDeleted,
    TaskStatus_Interrupting,
    TaskStatus_Interrupted,
    TaskStatus_Check_Interrupted
}
