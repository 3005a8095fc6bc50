// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public enum OnuServiceLevel {
    LEVEL_COMMON,
    LEVEL_VIP,
    LEVEL_UNKNOWN
}
