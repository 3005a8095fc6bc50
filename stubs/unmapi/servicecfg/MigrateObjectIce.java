// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Omits Ice's generated equals, hashCode and clone, so copies with equal fields compare unequal.
 */
public class MigrateObjectIce implements java.io.Serializable {
    public int taskID;
    public int objectGroupID;
    public String objectName;
    public String updateTime;
    public SrcObjectIce[] vecSrcObj;
    public DstObjectIce dstObj;
    public String strSrcOlt;
    public String strSrcObject;
    public String strDstOlt;
    public String strDstObject;

    public MigrateObjectIce() {
    }

    public MigrateObjectIce(int taskID, int objectGroupID, String objectName, String updateTime, SrcObjectIce[] vecSrcObj, DstObjectIce dstObj, String strSrcOlt, String strSrcObject, String strDstOlt, String strDstObject) {
        this.taskID = taskID;
        this.objectGroupID = objectGroupID;
        this.objectName = objectName;
        this.updateTime = updateTime;
        this.vecSrcObj = vecSrcObj;
        this.dstObj = dstObj;
        this.strSrcOlt = strSrcOlt;
        this.strSrcObject = strSrcObject;
        this.strDstOlt = strDstOlt;
        this.strDstObject = strDstObject;
    }
}
