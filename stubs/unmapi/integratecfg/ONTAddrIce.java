// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.integratecfg;

/**
 * Reference equality only, unlike a slice2java struct.
 */
public class ONTAddrIce implements java.io.Serializable {
    public int iONTNo;
    public String strPhySN;

    public ONTAddrIce() {
    }

    public ONTAddrIce(int iONTNo, String strPhySN) {
        this.iONTNo = iONTNo;
        this.strPhySN = strPhySN;
    }
}
