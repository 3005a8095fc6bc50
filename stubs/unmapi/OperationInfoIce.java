// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class OperationInfoIce implements java.io.Serializable {
    public ClientInforIce stClientInfor;
    public long lOperationId;

    public OperationInfoIce() {
    }

    public OperationInfoIce(ClientInforIce stClientInfor, long lOperationId) {
        this.stClientInfor = stClientInfor;
        this.lOperationId = lOperationId;
    }
}
