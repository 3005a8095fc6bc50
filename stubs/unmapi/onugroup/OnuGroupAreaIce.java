// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onugroup;

public class OnuGroupAreaIce implements java.io.Serializable {
    public int iAreaId;
    public String strAreaName;
    public OnuGroupInfoIce[] vecOnuGroup;

    public OnuGroupAreaIce() {
    }

    public OnuGroupAreaIce(int iAreaId, String strAreaName, OnuGroupInfoIce[] vecOnuGroup) {
        this.iAreaId = iAreaId;
        this.strAreaName = strAreaName;
        this.vecOnuGroup = vecOnuGroup;
    }
}
