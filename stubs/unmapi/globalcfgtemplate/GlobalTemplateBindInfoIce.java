// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * Unlike a class Ice generates from a Slice struct, this stub has no equals, hashCode or clone, so
 * bind infos compare only by identity.
 */
public class GlobalTemplateBindInfoIce implements java.io.Serializable {
    public int iTemplateId;
    public int iReserved;
    public java.util.Map<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]> mapBindObjInfo;

    public GlobalTemplateBindInfoIce() {
    }

    public GlobalTemplateBindInfoIce(int iTemplateId, int iReserved, java.util.Map<CFGTEMPLATE_OBJECT_TYPE, GlobalTemplateBindObjInfoIce[]> mapBindObjInfo) {
        this.iTemplateId = iTemplateId;
        this.iReserved = iReserved;
        this.mapBindObjInfo = mapBindObjInfo;
    }
}
