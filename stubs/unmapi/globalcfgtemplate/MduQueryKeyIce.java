// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class MduQueryKeyIce implements java.io.Serializable {
    public boolean bPart;
    public String strPhoneNo;

    public MduQueryKeyIce() {
    }

    public MduQueryKeyIce(boolean bPart, String strPhoneNo) {
        this.bPart = bPart;
        this.strPhoneNo = strPhoneNo;
    }
}
