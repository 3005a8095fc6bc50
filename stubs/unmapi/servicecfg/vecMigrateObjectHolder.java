// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public final class vecMigrateObjectHolder extends Ice.Holder<MigrateObjectIce[]> {
    public vecMigrateObjectHolder() {
    }

    public vecMigrateObjectHolder(MigrateObjectIce[] value) {
        super(value);
    }
}
