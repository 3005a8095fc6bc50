// Stand-in for the server's Ice type, which no registry serves.
package unmapi.openstation;

public class OpenStationCmdIce implements java.io.Serializable {
    public int iNeType;
    public int iTemplateId;
    public int[] vecNeId;

    public OpenStationCmdIce() {
    }

    public OpenStationCmdIce(int iNeType, int iTemplateId, int[] vecNeId) {
        this.iNeType = iNeType;
        this.iTemplateId = iTemplateId;
        this.vecNeId = vecNeId;
    }
}
