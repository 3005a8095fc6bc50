// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.onuquery;

public enum BatchQueryType {
    PHYSICALSN_BATCH, LOGICALSN_BATCH, ONTPWD_BATCH
}
