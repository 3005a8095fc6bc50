// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class OnlineStatus implements java.io.Serializable {
    public int iObjectID;
    public boolean bOnLine;
    public boolean bChargeOverdue;

    public OnlineStatus() {
    }

    public OnlineStatus(int iObjectID, boolean bOnLine, boolean bChargeOverdue) {
        this.iObjectID = iObjectID;
        this.bOnLine = bOnLine;
        this.bChargeOverdue = bChargeOverdue;
    }
}
