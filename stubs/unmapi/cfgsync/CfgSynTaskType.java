// Stand-in for the server's Ice type, which no registry serves.
package unmapi.cfgsync;

public enum CfgSynTaskType {
    CFG_SYN_UI_TASK
}
