// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public enum OnuStateType {
    STATE_ONLINE,
    STATE_OFFLINE,
    STATE_FIBREBROKEN,
    STATE_POWEROFF,
    STATE_OWEMONEY
}
