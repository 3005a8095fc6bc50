// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

public enum OnuAuthType {
    PHYSIC_ADDR,
    LOGIC_ADDR,
    PHYSIC_PWD,
    LOGIC_PWD,
    NONE
}
