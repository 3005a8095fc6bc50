// Stand-in for the client's enum of detection item types, which no registry serves; same order as the server's DetectType.
package com.welmerex.interfaces.anm.onu;

public enum FaultDetectionItemTypeEnum {
    ALARM, CONFIG, PERFORM, STATUS
}
