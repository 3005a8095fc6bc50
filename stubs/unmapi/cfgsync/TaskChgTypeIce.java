// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.cfgsync;

public enum TaskChgTypeIce {
    TASKADD, TASKDELETE
}
