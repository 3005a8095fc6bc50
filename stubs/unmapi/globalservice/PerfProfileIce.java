// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so profiles compare by identity.
 */
public class PerfProfileIce implements java.io.Serializable {
    public int iProfileId;
    public String strProfileName;
    public int[] vecStatusCode;
    public int iProfileFlag;

    public PerfProfileIce() {
    }

    public PerfProfileIce(int iProfileId, String strProfileName, int[] vecStatusCode, int iProfileFlag) {
        this.iProfileId = iProfileId;
        this.strProfileName = strProfileName;
        this.vecStatusCode = vecStatusCode;
        this.iProfileFlag = iProfileFlag;
    }
}
