// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckObjectIce implements java.io.Serializable {
    public int iObjectID;
    public int iObjectNo;
    public String objectName;

    public CheckObjectIce() {
    }

    public CheckObjectIce(int iObjectID, int iObjectNo, String objectName) {
        this.iObjectID = iObjectID;
        this.iObjectNo = iObjectNo;
        this.objectName = objectName;
    }
}
