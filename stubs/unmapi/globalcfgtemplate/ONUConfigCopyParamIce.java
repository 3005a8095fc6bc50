// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

public class ONUConfigCopyParamIce implements java.io.Serializable {
    public int iSrcONUID;
    public int iDstONUID;
    public int[] vectFunctionID;

    public ONUConfigCopyParamIce() {
    }

    public ONUConfigCopyParamIce(int iSrcONUID, int iDstONUID, int[] vectFunctionID) {
        this.iSrcONUID = iSrcONUID;
        this.iDstONUID = iDstONUID;
        this.vectFunctionID = vectFunctionID;
    }
}
