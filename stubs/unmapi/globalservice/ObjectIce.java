// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Has no equals or hashCode, unlike a struct that Ice generates, so as a map key, as in
 * MapNeToAllPmSwitchCfgIceHolder, it matches only the very same instance.
 */
public class ObjectIce implements java.io.Serializable {
    public OBJECT_TYPE eObjectType;
    public int iNeID;
    public int iShelfID;
    public int iSlotNo;
    public int iPonNo;
    public int iOnuNo;
    public int iObjectId;

    public ObjectIce() {
    }

    public ObjectIce(OBJECT_TYPE eObjectType, int iNeID, int iShelfID, int iSlotNo, int iPonNo, int iOnuNo, int iObjectId) {
        this.eObjectType = eObjectType;
        this.iNeID = iNeID;
        this.iShelfID = iShelfID;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iOnuNo = iOnuNo;
        this.iObjectId = iObjectId;
    }
}
