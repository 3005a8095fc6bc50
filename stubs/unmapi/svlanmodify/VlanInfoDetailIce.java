// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.svlanmodify;

/**
 * With no equals or hashCode here, two equal-valued details compare unequal, unlike Ice structs.
 */
public class VlanInfoDetailIce implements java.io.Serializable {
    public int iPortNo;
    public String strName;
    public String strTypeName;
    public int iCvlan;
    public int iSvlan;
    public boolean bSuccess;
    public TypeVlanIce eType;

    public VlanInfoDetailIce() {
    }

    public VlanInfoDetailIce(int iPortNo, String strName, String strTypeName, int iCvlan, int iSvlan, boolean bSuccess, TypeVlanIce eType) {
        this.iPortNo = iPortNo;
        this.strName = strName;
        this.strTypeName = strTypeName;
        this.iCvlan = iCvlan;
        this.iSvlan = iSvlan;
        this.bSuccess = bSuccess;
        this.eType = eType;
    }
}
