// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.svlanmodify;

public enum CmdTypeIce {
    CMD_TYPE_PORT_VLAN, CMD_TYPE_WAN_VLAN
}
