// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public class OnuStateInfoIce implements java.io.Serializable {
    public int iOnuId;
    public OnuStateType oStateInfo;

    public OnuStateInfoIce() {
    }

    public OnuStateInfoIce(int iOnuId, OnuStateType oStateInfo) {
        this.iOnuId = iOnuId;
        this.oStateInfo = oStateInfo;
    }
}
