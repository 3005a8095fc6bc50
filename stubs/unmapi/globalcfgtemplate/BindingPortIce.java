// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Unlike a class Ice generates from a Slice struct, this stub has no equals, hashCode or clone.
 */
public class BindingPortIce implements java.io.Serializable {
    public int iNeId;
    public int iBoardNo;
    public int iPortNo;
    public int iOnuNo;
    public int iOnuPortNo;

    public BindingPortIce() {
    }

    public BindingPortIce(int iNeId, int iBoardNo, int iPortNo, int iOnuNo, int iOnuPortNo) {
        this.iNeId = iNeId;
        this.iBoardNo = iBoardNo;
        this.iPortNo = iPortNo;
        this.iOnuNo = iOnuNo;
        this.iOnuPortNo = iOnuPortNo;
    }
}
