// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Ice would compare these fields in equals; this stub uses identity.
 */
public class ONTVoiceCfgIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPonNo;
    public int iAuthNo;
    public int iPortNo;
    public long lUserIndex;
    public int iONTIP;
    public byte[] strDomainName;

    public ONTVoiceCfgIce() {
    }

    public ONTVoiceCfgIce(int iSlotNo, int iPonNo, int iAuthNo, int iPortNo, long lUserIndex, int iONTIP, byte[] strDomainName) {
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iAuthNo = iAuthNo;
        this.iPortNo = iPortNo;
        this.lUserIndex = lUserIndex;
        this.iONTIP = iONTIP;
        this.strDomainName = strDomainName;
    }
}
