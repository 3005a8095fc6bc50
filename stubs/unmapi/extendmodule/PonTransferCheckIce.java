// Stand-in for the server's Ice enum, which no registry serves.
package unmapi.extendmodule;

public enum PonTransferCheckIce {
    DST_BOARD_CHECK_ICE,
    OLT_VERSION_CHECK_ICE,
    DST_PON_STATUS_CHECK_ICE,
    SRC_DST_PON_AUTHMODE_CHECK_ICE,
    LOCAL_PRECONFIG_CHECK_ICE,
    NGNUPLINK_USERDATA_CHECK_ICE
}
