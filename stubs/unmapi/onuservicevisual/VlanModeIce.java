// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.onuservicevisual;

public enum VlanModeIce {
    TAG, UNTAG, TRANSPARENT
}
