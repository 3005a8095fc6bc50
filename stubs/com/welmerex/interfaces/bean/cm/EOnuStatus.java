// Stand-in for the client's ONU state enum, which no registry serves; constants guessed, numbered by their order.
package com.welmerex.interfaces.bean.cm;

public enum EOnuStatus {
    OFFLINE, ONLINE, UNKNOWN;

    /** The state of the server's number; UNKNOWN for a number it does not know. */
    public static EOnuStatus getEOnuStatus(int state) {
        return state >= 0 && state < values().length ? values()[state] : UNKNOWN;
    }
}
