// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class MigrateObjectIceHolder extends Ice.Holder<MigrateObjectIce> {
    public MigrateObjectIceHolder() {
    }

    public MigrateObjectIceHolder(MigrateObjectIce value) {
        super(value);
    }
}
