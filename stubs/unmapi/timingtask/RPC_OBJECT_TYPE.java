// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

public enum RPC_OBJECT_TYPE {
    RPC_OBJECT_GLP,
    RPC_OBJECT_NE,
    RPC_OBJECT_BOARD,
    RPC_OBJECT_BOARD_PORT,
    RPC_OBJECT_ONU,
    RPC_OBJECT_ONU_PORT
}
