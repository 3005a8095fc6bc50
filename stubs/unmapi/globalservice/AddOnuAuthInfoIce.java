// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Ice generates equals, hashCode and clone for a Slice struct, but this stub lacks them.
 */
public class AddOnuAuthInfoIce implements java.io.Serializable {
    public int iNeID;
    public int iOnuAuthType;
    public int iSlotNo;
    public int iPonNo;
    public String strUniqueIdentifier;

    public AddOnuAuthInfoIce() {
    }

    public AddOnuAuthInfoIce(int iNeID, int iOnuAuthType, int iSlotNo, int iPonNo, String strUniqueIdentifier) {
        this.iNeID = iNeID;
        this.iOnuAuthType = iOnuAuthType;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.strUniqueIdentifier = strUniqueIdentifier;
    }
}
