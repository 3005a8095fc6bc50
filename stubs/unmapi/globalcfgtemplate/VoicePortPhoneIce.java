// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class VoicePortPhoneIce implements java.io.Serializable {
    public int iObjectId;
    public int iPortNo;
    public int iNeId;
    public String strPhoneNum;

    public VoicePortPhoneIce() {
    }

    public VoicePortPhoneIce(int iObjectId, int iPortNo, int iNeId, String strPhoneNum) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
        this.iNeId = iNeId;
        this.strPhoneNum = strPhoneNum;
    }
}
