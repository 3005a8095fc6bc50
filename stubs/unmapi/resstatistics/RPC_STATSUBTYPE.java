// Stand-in for the server's Ice type, which no registry serves.
package unmapi.resstatistics;

public enum RPC_STATSUBTYPE {
    DOMAIN_STAT,
    INFORMATION_STAT,
    QUANTITY_STAT
}
