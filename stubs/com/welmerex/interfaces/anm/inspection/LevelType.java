// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.inspection;

public enum LevelType {
    LOW,
    MEDIUM,
    HIGH
}
