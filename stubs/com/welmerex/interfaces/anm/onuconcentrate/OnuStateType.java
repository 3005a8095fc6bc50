// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

public enum OnuStateType {
    ONLINE(0),
    OFFLINE(1),
    FIBERBREOKEN(2),
    POWEROFF(3),
    OWEMONEY(4);

    private final int value;

    OnuStateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
