// Stand-in for the client's enum, which no registry serves: where an IPTV quality task measures.
package com.welmerex.interfaces.anm.iptv;

public enum DetectionPoint {
    PON_PORT, ONU_PORT, TRUNK_GROUP;

    /** The detection point of the server's type code (its ordinal), or null for an unknown code. */
    public static DetectionPoint getDetectionPoint(int type) {
        return type >= 0 && type < values().length ? values()[type] : null;
    }
}
