// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onupredeploy;

/**
 * Unlike slice2java structs, it lacks equals, hashCode and clone, so equal-valued instances
 * compare unequal.
 */
public class VeipServiceCfgIce implements java.io.Serializable {
    public int iPortNo;
    public int iServiceType;
    public String strTemplateName;
    public int iCVlan;
    public int iCVlanCos;
    public int iTVlan;
    public int iTVlanCos;
    public String strUpBWProfileIndex;
    public String strDownBWProfileIndex;
    public int iGemPort;

    public VeipServiceCfgIce() {
    }

    public VeipServiceCfgIce(int iPortNo, int iServiceType, String strTemplateName, int iCVlan, int iCVlanCos, int iTVlan, int iTVlanCos, String strUpBWProfileIndex, String strDownBWProfileIndex, int iGemPort) {
        this.iPortNo = iPortNo;
        this.iServiceType = iServiceType;
        this.strTemplateName = strTemplateName;
        this.iCVlan = iCVlan;
        this.iCVlanCos = iCVlanCos;
        this.iTVlan = iTVlan;
        this.iTVlanCos = iTVlanCos;
        this.strUpBWProfileIndex = strUpBWProfileIndex;
        this.strDownBWProfileIndex = strDownBWProfileIndex;
        this.iGemPort = iGemPort;
    }
}
