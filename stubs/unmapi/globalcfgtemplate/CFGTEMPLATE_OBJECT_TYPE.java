// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public enum CFGTEMPLATE_OBJECT_TYPE {
    CFGTEMPLATE_OBJECT_NE, CFGTEMPLATE_OBJECT_BOARD, CFGTEMPLATE_OBJECT_BOARD_PORT, CFGTEMPLATE_OBJECT_ONU, CFGTEMPLATE_OBJECT_ONU_PORT
}
