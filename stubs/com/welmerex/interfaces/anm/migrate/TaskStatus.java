// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.migrate;

public enum TaskStatus {
    INIT,
    CHECKING,
    MIGRATING,
    ROLLBACKING,
    CHECKCOMPLETE,
    MIGRATECOMPLETE,
    ROLLBACKCOMPLETE,
    SRCONUDELETING,
    SRCONUDELETED,
    INTERRUPTING,
    INTERRUPTED,
    CHECKINTERRUPTED
}
