// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so instances with equal
 * fields compare unequal.
 */
public class ObjectIdentifierIce implements java.io.Serializable {
    public int iObjectId;
    public int iPortNo;
    public int iNeId;
    public OBJECT_TYPE eObjectType;
    public String strIdentifier;
    public String strPortName;

    public ObjectIdentifierIce() {
    }

    public ObjectIdentifierIce(int iObjectId, int iPortNo, int iNeId, OBJECT_TYPE eObjectType, String strIdentifier, String strPortName) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
        this.iNeId = iNeId;
        this.eObjectType = eObjectType;
        this.strIdentifier = strIdentifier;
        this.strPortName = strPortName;
    }
}
