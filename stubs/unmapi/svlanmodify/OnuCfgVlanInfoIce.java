// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.svlanmodify;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone.
 */
public class OnuCfgVlanInfoIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPonNo;
    public int iAutho;
    public VlanInfoDetailIce[] vecDetail;

    public OnuCfgVlanInfoIce() {
    }

    public OnuCfgVlanInfoIce(int iSlotNo, int iPonNo, int iAutho, VlanInfoDetailIce[] vecDetail) {
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iAutho = iAutho;
        this.vecDetail = vecDetail;
    }
}
