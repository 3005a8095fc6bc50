// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ChargeQueryParam implements java.io.Serializable {
    public int iNEID;
    public int iTaskID;

    public ChargeQueryParam() {
    }

    public ChargeQueryParam(int iNEID, int iTaskID) {
        this.iNEID = iNEID;
        this.iTaskID = iTaskID;
    }
}
