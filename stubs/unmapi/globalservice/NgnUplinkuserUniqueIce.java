// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so instances compare by identity
 * alone.
 */
public class NgnUplinkuserUniqueIce implements java.io.Serializable {
    public int iNeID;
    public int iUserIndex;
    public String strPhone;
    public boolean bUnique;
    public NgnUpdateIce[] vecRepeatedItem;

    public NgnUplinkuserUniqueIce() {
    }

    public NgnUplinkuserUniqueIce(int iNeID, int iUserIndex, String strPhone, boolean bUnique, NgnUpdateIce[] vecRepeatedItem) {
        this.iNeID = iNeID;
        this.iUserIndex = iUserIndex;
        this.strPhone = strPhone;
        this.bUnique = bUnique;
        this.vecRepeatedItem = vecRepeatedItem;
    }
}
