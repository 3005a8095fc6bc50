// Stand-in for the server's Ice type, which no registry serves.
package unmapi.devicecap;

public class RPC_CAPABILITY implements java.io.Serializable {
    public int iAlarmCfgVersion;
    public int iAlarmType;
    public int iCtrlMulticast;
    public String strDeviceCapa;
    public int iHaveAuthorizeOnu;
    public int iIPV6CfgVersion;
    public int iLanPortServiceCfgVersion;
    public int iNgnCfgVersion;
    public int iONUQueueScheduleVersion;
    public int iProfileBindIdVersion;
    public boolean bRetry;
    public int iVlanVersion;
    public int iVoiceCfgVersion;
    public int i1516Version;
    public int iCATVServiceVersion;
    public int iCfgSynVersion;
    public byte cCMDQueryParameterVersion;
    public byte cWanAndLanService;
    public byte cDualUplinkProtection;
    public byte cTimeSynchronization;
    public byte cOnuVersion;
    public byte cPonUnique;
    public byte cTrapReceiverCfgVersion;
    public byte cManageServerACL;
    public byte cVeipCfg;
    public byte cLicenseResource;
    public byte cGponDbaOnuProfile;
    public byte cPonMacLearning;
    public byte cPreJoinGroups;
    public byte cGponDbaOnuProfileNew;
    public byte cVRFCapability;

    public RPC_CAPABILITY() {
    }

    public RPC_CAPABILITY(int iAlarmCfgVersion, int iAlarmType, int iCtrlMulticast, String strDeviceCapa, int iHaveAuthorizeOnu, int iIPV6CfgVersion, int iLanPortServiceCfgVersion, int iNgnCfgVersion, int iONUQueueScheduleVersion, int iProfileBindIdVersion, boolean bRetry, int iVlanVersion, int iVoiceCfgVersion, int i1516Version, int iCATVServiceVersion, int iCfgSynVersion, byte cCMDQueryParameterVersion, byte cWanAndLanService, byte cDualUplinkProtection, byte cTimeSynchronization, byte cOnuVersion, byte cPonUnique, byte cTrapReceiverCfgVersion, byte cManageServerACL, byte cVeipCfg, byte cLicenseResource, byte cGponDbaOnuProfile, byte cPonMacLearning, byte cPreJoinGroups, byte cGponDbaOnuProfileNew, byte cVRFCapability) {
        this.iAlarmCfgVersion = iAlarmCfgVersion;
        this.iAlarmType = iAlarmType;
        this.iCtrlMulticast = iCtrlMulticast;
        this.strDeviceCapa = strDeviceCapa;
        this.iHaveAuthorizeOnu = iHaveAuthorizeOnu;
        this.iIPV6CfgVersion = iIPV6CfgVersion;
        this.iLanPortServiceCfgVersion = iLanPortServiceCfgVersion;
        this.iNgnCfgVersion = iNgnCfgVersion;
        this.iONUQueueScheduleVersion = iONUQueueScheduleVersion;
        this.iProfileBindIdVersion = iProfileBindIdVersion;
        this.bRetry = bRetry;
        this.iVlanVersion = iVlanVersion;
        this.iVoiceCfgVersion = iVoiceCfgVersion;
        this.i1516Version = i1516Version;
        this.iCATVServiceVersion = iCATVServiceVersion;
        this.iCfgSynVersion = iCfgSynVersion;
        this.cCMDQueryParameterVersion = cCMDQueryParameterVersion;
        this.cWanAndLanService = cWanAndLanService;
        this.cDualUplinkProtection = cDualUplinkProtection;
        this.cTimeSynchronization = cTimeSynchronization;
        this.cOnuVersion = cOnuVersion;
        this.cPonUnique = cPonUnique;
        this.cTrapReceiverCfgVersion = cTrapReceiverCfgVersion;
        this.cManageServerACL = cManageServerACL;
        this.cVeipCfg = cVeipCfg;
        this.cLicenseResource = cLicenseResource;
        this.cGponDbaOnuProfile = cGponDbaOnuProfile;
        this.cPonMacLearning = cPonMacLearning;
        this.cPreJoinGroups = cPreJoinGroups;
        this.cGponDbaOnuProfileNew = cGponDbaOnuProfileNew;
        this.cVRFCapability = cVRFCapability;
    }
}
