// Stand-in for the server's Ice type, which no registry serves.
package unmapi.sphere;

public enum RPC_IPTABLE_TYPE {
    RPC_IPTABLE_WHITE, RPC_IPTABLE_BLACK
}
