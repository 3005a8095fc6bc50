// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

public class MDUOnuAndOLTQueryCondIce implements java.io.Serializable {
    public int iFlag;
    public int iObjectId;

    public MDUOnuAndOLTQueryCondIce() {
    }

    public MDUOnuAndOLTQueryCondIce(int iFlag, int iObjectId) {
        this.iFlag = iFlag;
        this.iObjectId = iObjectId;
    }
}
