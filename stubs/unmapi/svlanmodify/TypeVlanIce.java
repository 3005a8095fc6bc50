// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.svlanmodify;

public enum TypeVlanIce {
    VLAN_TYPE_DATA, VOIP, VLAN_TYPE_IPTV, VLAN_TYPE_MANAGE
}
