// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onupredeploy;

/**
 * Unlike slice2java structs, this stub defines no value-based equals, hashCode or clone.
 */
public class OltQinqCfgIce implements java.io.Serializable {
    public int iCVlan;
    public int iCVlanCos;
    public int iAction;
    public int iNewVid;
    public int iSVlan;
    public int iSVlanCos;
    public int iSendAction;
    public int iSendNewVid;
    public int iServiceType;
    public String m_strTemplateName;

    public OltQinqCfgIce() {
    }

    public OltQinqCfgIce(int iCVlan, int iCVlanCos, int iAction, int iNewVid, int iSVlan, int iSVlanCos, int iSendAction, int iSendNewVid, int iServiceType, String m_strTemplateName) {
        this.iCVlan = iCVlan;
        this.iCVlanCos = iCVlanCos;
        this.iAction = iAction;
        this.iNewVid = iNewVid;
        this.iSVlan = iSVlan;
        this.iSVlanCos = iSVlanCos;
        this.iSendAction = iSendAction;
        this.iSendNewVid = iSendNewVid;
        this.iServiceType = iServiceType;
        this.m_strTemplateName = m_strTemplateName;
    }
}
