// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ActionIce implements java.io.Serializable {
    public int iAction;

    public ActionIce() {
    }

    public ActionIce(int iAction) {
        this.iAction = iAction;
    }
}
