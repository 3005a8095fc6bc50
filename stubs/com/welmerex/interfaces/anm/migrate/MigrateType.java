// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

public enum MigrateType {
    GOFORWORD,
    ROLLBACK;

    public int getValue() {
        return ordinal();
    }
}
