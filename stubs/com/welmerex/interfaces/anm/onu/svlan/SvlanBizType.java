// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

public enum SvlanBizType {
    DATA, VOICE, IPTV, MANAGEMENT
}
