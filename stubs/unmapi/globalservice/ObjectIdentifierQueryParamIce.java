// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class ObjectIdentifierQueryParamIce implements java.io.Serializable {
    public int[] arNeIds;
    public String strIdentifier;
    public int iMaxCount;

    public ObjectIdentifierQueryParamIce() {
    }

    public ObjectIdentifierQueryParamIce(int[] arNeIds, String strIdentifier, int iMaxCount) {
        this.arNeIds = arNeIds;
        this.strIdentifier = strIdentifier;
        this.iMaxCount = iMaxCount;
    }
}
