// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MigrateTaskIceHolder extends Ice.Holder<MigrateTaskIce> {
    public MigrateTaskIceHolder() {
    }

    public MigrateTaskIceHolder(MigrateTaskIce value) {
        super(value);
    }
}
