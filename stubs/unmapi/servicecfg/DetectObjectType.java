// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum DetectObjectType {
    DETECT_OBJECT_OLT, DETECT_OBJECT_PON, DETECT_OBJECT_ODN, DETECT_OBJECT_ONU
}
