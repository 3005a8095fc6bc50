// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

public enum SvlanCmdType {
    PORT_VLAN, WAN_VLAN
}
