// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.servicecfg;

public enum IptvMonitorType {
    MONITOR_TYPE_NULL, MONITOR_TYPE_VMOS, MONITOR_TYPE_RTP
}
