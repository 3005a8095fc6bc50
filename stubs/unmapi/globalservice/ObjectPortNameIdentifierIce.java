// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so instances with the same
 * fields still compare unequal.
 */
public class ObjectPortNameIdentifierIce implements java.io.Serializable {
    public int iObjectId;
    public int iPortNo;
    public int iNeId;
    public int iObjectType;
    public String strIdentifier;
    public String strPortName;

    public ObjectPortNameIdentifierIce() {
    }

    public ObjectPortNameIdentifierIce(int iObjectId, int iPortNo, int iNeId, int iObjectType, String strIdentifier, String strPortName) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
        this.iNeId = iNeId;
        this.iObjectType = iObjectType;
        this.strIdentifier = strIdentifier;
        this.strPortName = strPortName;
    }
}
