// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class DstObjectIce implements java.io.Serializable {
    public int dstOltID;
    public int dstSlotNo;
    public int dstPonNo;

    public DstObjectIce() {
    }

    public DstObjectIce(int dstOltID, int dstSlotNo, int dstPonNo) {
        this.dstOltID = dstOltID;
        this.dstSlotNo = dstSlotNo;
        this.dstPonNo = dstPonNo;
    }
}
