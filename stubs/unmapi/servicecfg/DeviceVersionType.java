// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum DeviceVersionType {
    SOFTWARE_VER, HARDWARE_VER, FIRMWARE_VER, CPU_VER, IAD_SOFTWARE_VER, IAD_HARDWARE_VER, TDM_HARDWARE_VER
}
