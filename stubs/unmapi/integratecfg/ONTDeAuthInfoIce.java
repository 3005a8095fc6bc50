// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.integratecfg;

/**
 * Equality is by reference, unlike a slice2java struct with member-wise equals.
 */
public class ONTDeAuthInfoIce implements java.io.Serializable {
    public int iBoardID;
    public int iPonNO;
    public java.util.Map<Integer, ONTAddrIce> mapONT;

    public ONTDeAuthInfoIce() {
    }

    public ONTDeAuthInfoIce(int iBoardID, int iPonNO, java.util.Map<Integer, ONTAddrIce> mapONT) {
        this.iBoardID = iBoardID;
        this.iPonNO = iPonNO;
        this.mapONT = mapONT;
    }
}
