// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no equals or hashCode.
 */
public class SynOnuNameTaskInfoIce implements java.io.Serializable {
    public SynOnuNameTypeIce eType;
    public SynOnuNameIce[] vecObject;

    public SynOnuNameTaskInfoIce() {
    }

    public SynOnuNameTaskInfoIce(SynOnuNameTypeIce eType, SynOnuNameIce[] vecObject) {
        this.eType = eType;
        this.vecObject = vecObject;
    }
}
