// Stand-in for the server's Ice type, which no registry serves.
package unmapi.timingtask;

/**
 * An Ice struct has field-wise equals and hashCode; this class has neither.
 */
public class RPC_OBJECT_INFOR implements java.io.Serializable {
    public RPC_OBJECT_TYPE eObjectType;
    public int iObjectID;
    public int iObjectNo;
    public String strObjectName;

    public RPC_OBJECT_INFOR() {
    }

    public RPC_OBJECT_INFOR(RPC_OBJECT_TYPE eObjectType, int iObjectID, int iObjectNo, String strObjectName) {
        this.eObjectType = eObjectType;
        this.iObjectID = iObjectID;
        this.iObjectNo = iObjectNo;
        this.strObjectName = strObjectName;
    }
}
