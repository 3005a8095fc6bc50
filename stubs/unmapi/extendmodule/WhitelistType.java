// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.extendmodule;

public enum WhitelistType {
    WHITELISTTYPE_SN,
    WHITELISTTYPE_PHY
}
