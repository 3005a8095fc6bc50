// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class SrcObjectIce implements java.io.Serializable {
    public int srcOltID;
    public int srcSlotNo;
    public int srcPonNo;
    public int[] srcOnuNo;

    public SrcObjectIce() {
    }

    public SrcObjectIce(int srcOltID, int srcSlotNo, int srcPonNo, int[] srcOnuNo) {
        this.srcOltID = srcOltID;
        this.srcSlotNo = srcSlotNo;
        this.srcPonNo = srcPonNo;
        this.srcOnuNo = srcOnuNo;
    }
}
