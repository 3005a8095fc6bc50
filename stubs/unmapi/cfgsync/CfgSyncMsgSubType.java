// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.cfgsync;

public enum CfgSyncMsgSubType {
    TOPIC_SYNCPROGRESS, TOPIC_SYNCTASKCHG, TOPIC_SYNCRESULT
}
