// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class PortMACLearningPvcInfoIce implements java.io.Serializable {
    public int iPvcIndex;
    public int iTotalCount;
    public MacAddressTableIce[] stMacTable;

    public PortMACLearningPvcInfoIce() {
    }

    public PortMACLearningPvcInfoIce(int iPvcIndex, int iTotalCount, MacAddressTableIce[] stMacTable) {
        this.iPvcIndex = iPvcIndex;
        this.iTotalCount = iTotalCount;
        this.stMacTable = stMacTable;
    }
}
