// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public enum OBJECT_TYPE {
    EN_OBJECT_NULL, EN_OBJECT_NE, EN_OBJECT_BOARD, EN_OBJECT_BOARD_PORT, EN_OBJECT_ONU, EN_OBJECT_ONU_PORT
}
