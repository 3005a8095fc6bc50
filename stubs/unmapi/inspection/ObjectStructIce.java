// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public class ObjectStructIce implements java.io.Serializable {
    public int iObjectID;
    public int iObjectNo;
    public String strObjName;

    public ObjectStructIce() {
    }

    public ObjectStructIce(int iObjectID, int iObjectNo, String strObjName) {
        this.iObjectID = iObjectID;
        this.iObjectNo = iObjectNo;
        this.strObjName = strObjName;
    }
}
