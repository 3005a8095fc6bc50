// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

public class ObjectQueryParamIce implements java.io.Serializable {
    public int iObjectId;
    public int iPortNo;

    public ObjectQueryParamIce() {
    }

    public ObjectQueryParamIce(int iObjectId, int iPortNo) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
    }
}
