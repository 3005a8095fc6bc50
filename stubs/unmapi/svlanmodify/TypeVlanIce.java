// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.svlanmodify;

public enum TypeVlanIce {
    DATA, VOIP, IPTV, MANAGE
}
