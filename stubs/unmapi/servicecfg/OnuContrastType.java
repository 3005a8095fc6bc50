// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.servicecfg;

public enum OnuContrastType {
    CONTRAST_SAME, CONTRAST_DIFFERENT, CONTRAST_DEVICE_ONLY, CONTRAST_NM_ONLY
}
