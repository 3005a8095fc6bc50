// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public class GlobalTemplateBindObjInfoIce implements java.io.Serializable {
    public int iObjectId;
    public int iPortNo;

    public GlobalTemplateBindObjInfoIce() {
    }

    public GlobalTemplateBindObjInfoIce(int iObjectId, int iPortNo) {
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
    }
}
