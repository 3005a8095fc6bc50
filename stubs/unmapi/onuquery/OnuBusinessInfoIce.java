// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * No equals or hashCode here, unlike slice2java structs; instances compare by identity.
 */
public class OnuBusinessInfoIce implements java.io.Serializable {
    public int iPortNo;
    public String strPortName;
    public int iDataCvlan;
    public int iDataTvlan;
    public int iDataSvlan;
    public int iVoiceCvlan;
    public int iVoiceSvlan;

    public OnuBusinessInfoIce() {
    }

    public OnuBusinessInfoIce(int iPortNo, String strPortName, int iDataCvlan, int iDataTvlan, int iDataSvlan, int iVoiceCvlan, int iVoiceSvlan) {
        this.iPortNo = iPortNo;
        this.strPortName = strPortName;
        this.iDataCvlan = iDataCvlan;
        this.iDataTvlan = iDataTvlan;
        this.iDataSvlan = iDataSvlan;
        this.iVoiceCvlan = iVoiceCvlan;
        this.iVoiceSvlan = iVoiceSvlan;
    }
}
