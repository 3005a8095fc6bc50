// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public enum GetONTVoiceCfgType {
    GET_ONT_VOICE_CFG_ONTIP, GET_ONT_VOICE_CFG_ENDDOMAINNAME, GET_ONT_VOICE_CFG_USERINDEX
}
