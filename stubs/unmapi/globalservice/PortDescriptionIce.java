// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class PortDescriptionIce implements java.io.Serializable {
    public int iBoardId;
    public int iSlotNo;
    public int iPortNo;
    public String strPortDesc;

    public PortDescriptionIce() {
    }

    public PortDescriptionIce(int iBoardId, int iSlotNo, int iPortNo, String strPortDesc) {
        this.iBoardId = iBoardId;
        this.iSlotNo = iSlotNo;
        this.iPortNo = iPortNo;
        this.strPortDesc = strPortDesc;
    }
}
