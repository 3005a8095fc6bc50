// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.svlanmodify;

/**
 * Instances are equal only when identical, unlike Ice structs, which compare fields.
 */
public class OnuVlanModifyResultIce implements java.io.Serializable {
    public int iSlotNo;
    public int iPonNo;
    public int iAutho;
    public OnuResultIce[] vecResult;
    public VlanInfoDetailIce[] vecDetail;

    public OnuVlanModifyResultIce() {
    }

    public OnuVlanModifyResultIce(int iSlotNo, int iPonNo, int iAutho, OnuResultIce[] vecResult, VlanInfoDetailIce[] vecDetail) {
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iAutho = iAutho;
        this.vecResult = vecResult;
        this.vecDetail = vecDetail;
    }
}
