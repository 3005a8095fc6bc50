// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public enum OnuAuthType {
    ONU_AUTH_PHYSIC_ADDR,
    ONU_AUTH_LOGIC_ADDR,
    ONU_AUTH_PHYSIC_PWD,
    ONU_AUTH_LOGIC_PWD,
    ONU_AUTH_UNKNOWN
}
