// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuservicevisual;

/**
 * Unlike slice2java structs, no equals, hashCode or clone exist here, so instances compare by
 * identity.
 */
public class OnuServiceInfoIce implements java.io.Serializable {
    public String strServiceName;
    public unmapi.svlanmodify.TypeVlanIce eType;
    public short iSvlan;
    public short iCvlan;
    public VlanModeIce eCvlanMode;
    public short iTvid;
    public int iPortIndex;
    public int iPortNo;
    public String strName;
    public OnuVoipServiceInfoIce voipInfo;

    public OnuServiceInfoIce() {
    }

    public OnuServiceInfoIce(String strServiceName, unmapi.svlanmodify.TypeVlanIce eType, short iSvlan, short iCvlan, VlanModeIce eCvlanMode, short iTvid, int iPortIndex, int iPortNo, String strName, OnuVoipServiceInfoIce voipInfo) {
        this.strServiceName = strServiceName;
        this.eType = eType;
        this.iSvlan = iSvlan;
        this.iCvlan = iCvlan;
        this.eCvlanMode = eCvlanMode;
        this.iTvid = iTvid;
        this.iPortIndex = iPortIndex;
        this.iPortNo = iPortNo;
        this.strName = strName;
        this.voipInfo = voipInfo;
    }
}
