// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class vecMigrateTaskHolder extends Ice.Holder<MigrateTaskIce[]> {
    public vecMigrateTaskHolder() {
    }

    public vecMigrateTaskHolder(MigrateTaskIce[] value) {
        super(value);
    }
}
