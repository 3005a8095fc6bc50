// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike a generated Ice struct, this stub has no equals or hashCode, so instances compare by
 * identity.
 */
public class UserCustomDataIce implements java.io.Serializable {
    public int iUserID;
    public int iFunctionKey;
    public byte[] DataByte;

    public UserCustomDataIce() {
    }

    public UserCustomDataIce(int iUserID, int iFunctionKey, byte[] DataByte) {
        this.iUserID = iUserID;
        this.iFunctionKey = iFunctionKey;
        this.DataByte = DataByte;
    }
}
