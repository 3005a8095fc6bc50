// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.globalservice;

public enum OnuLimitType {
    NE, SLOT, PON
}
