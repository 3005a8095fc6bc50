// Stand-in for the client's enum, which no registry serves.
package com.welmerex.interfaces.anm.iptv;

public enum MonitorType {
    VMOS, RTP
}
