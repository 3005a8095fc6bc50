// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.onuservicevisual;

public enum IpConfigMode {
    STATIC, DHCP, PPPOE
}
