// Stand-in for the client's node type of the tree, which no registry serves.
package com.welmerex.interfaces.bean;

public enum NodeType {
    NET, BOARD, PORT, ONT, ONT_PORT, VIRTUAL, LOGICFIELD
}
