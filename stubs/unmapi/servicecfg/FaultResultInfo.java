// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class FaultResultInfo implements java.io.Serializable {
    public int iIndex;

    public FaultResultInfo() {
    }

    public FaultResultInfo(int iIndex) {
        this.iIndex = iIndex;
    }
}
