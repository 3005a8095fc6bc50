// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.nm;

public enum ObjectType {
    BOARD, ONT
}
