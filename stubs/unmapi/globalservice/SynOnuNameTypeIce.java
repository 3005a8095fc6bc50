// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.globalservice;

public enum SynOnuNameTypeIce {
    SYN_ONUNAME_DEVICE, SYN_ONUNAME_DB
}
