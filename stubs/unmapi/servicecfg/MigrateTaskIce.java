// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks Ice's generated equals, hashCode and clone; tasks with equal fields compare unequal.
 */
public class MigrateTaskIce implements java.io.Serializable {
    public int taskID;
    public String taskName;
    public TaskStatusEunm enStatus;
    public int createUserID;
    public String checkTime;
    public String createTime;
    public String updateTime;
    public String startTime;
    public String endTime;
    public String taskParam;
    public String taskResult;

    public MigrateTaskIce() {
    }

    public MigrateTaskIce(int taskID, String taskName, TaskStatusEunm enStatus, int createUserID, String checkTime, String createTime, String updateTime, String startTime, String endTime, String taskParam, String taskResult) {
        this.taskID = taskID;
        this.taskName = taskName;
        this.enStatus = enStatus;
        this.createUserID = createUserID;
        this.checkTime = checkTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.taskParam = taskParam;
        this.taskResult = taskResult;
    }
}
