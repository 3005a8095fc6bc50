// Stand-in for the client's enum, which no registry serves: the names of the server's OBJECT_TYPE.
package com.welmerex.interfaces.bean.pm;

public enum PmSwitchObjectType {
    EN_OBJECT_NULL, EN_OBJECT_NE, EN_OBJECT_BOARD, EN_OBJECT_BOARD_PORT, EN_OBJECT_ONU, EN_OBJECT_ONU_PORT
}
