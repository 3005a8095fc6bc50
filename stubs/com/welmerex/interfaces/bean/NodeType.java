// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean;

public enum NodeType {
    LOGICFIELD,
    NET,
    BOARD,
    PORT,
    ONT,
    ONT_PORT
}
