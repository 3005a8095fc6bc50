// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * No field-wise equals or hashCode, unlike a slice2java struct.
 */
public class SynOnuNameIce implements java.io.Serializable {
    public OBJECT_TYPE eObjectType;
    public int iNeID;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public String strOnuName;

    public SynOnuNameIce() {
    }

    public SynOnuNameIce(OBJECT_TYPE eObjectType, int iNeID, int iSlotNo, int iPonNo, int iOnuNo, String strOnuName) {
        this.eObjectType = eObjectType;
        this.iNeID = iNeID;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.strOnuName = strOnuName;
    }
}
