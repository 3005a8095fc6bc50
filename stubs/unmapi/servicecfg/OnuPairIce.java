// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike a generated Ice struct, this stub has no equals or hashCode, so instances compare by
 * identity.
 */
public class OnuPairIce implements java.io.Serializable {
    public int iStart;
    public int iEnd;

    public OnuPairIce() {
    }

    public OnuPairIce(int iStart, int iEnd) {
        this.iStart = iStart;
        this.iEnd = iEnd;
    }
}
