// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.servicecfg;

public enum PULLCALL_SUBTYPE {
    PULLCALL_DATA, PULLCALL_ERROR
}
