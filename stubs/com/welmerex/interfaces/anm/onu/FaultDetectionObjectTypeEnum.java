// Stand-in for the client's enum of detected object types, which no registry serves; same order as the server's DetectObjectType.
package com.welmerex.interfaces.anm.onu;

public enum FaultDetectionObjectTypeEnum {
    OLT, PON, ODN, ONU
}
