// Stand-in for the server's Ice type, which no registry serves.
package unmapi;

public class OperatorInforIce implements java.io.Serializable {
    public ClientInforIce stClientInfor;
    public int iOperatorId;

    public OperatorInforIce() {
    }

    public OperatorInforIce(ClientInforIce stClientInfor, int iOperatorId) {
        this.stClientInfor = stClientInfor;
        this.iOperatorId = iOperatorId;
    }
}
