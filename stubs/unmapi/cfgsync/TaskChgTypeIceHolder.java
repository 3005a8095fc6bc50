// Stand-in for the server's Ice holder, which no registry serves.
package unmapi.cfgsync;

public final class TaskChgTypeIceHolder extends Ice.Holder<TaskChgTypeIce> {
    public TaskChgTypeIceHolder() {
    }

    public TaskChgTypeIceHolder(TaskChgTypeIce value) {
        super(value);
    }
}
