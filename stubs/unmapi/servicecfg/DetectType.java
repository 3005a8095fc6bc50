// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum DetectType {
    DETECT_TYPE_ALARM, DETECT_TYPE_CONFIG, DETECT_TYPE_PERFORM, DETECT_TYPE_STATUES
}
