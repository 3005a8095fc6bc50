// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public enum PortNameQueryModel {
    MODEL_NE, MODEL_BOARD_PORT
}
