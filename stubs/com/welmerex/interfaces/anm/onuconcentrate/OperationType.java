// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

public enum OperationType {
    ADD,
    DELETE,
    MODIFY
}
