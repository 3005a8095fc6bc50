// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the field-wise equals and hashCode that Ice structs generate, so instances compare by
 * identity.
 */
public class QinqResultIce implements java.io.Serializable {
    public String strQinqName;
    public int iQinqIndex;
    public int iFirstOldVlan;
    public int iFirstAction;
    public int iFirstNewVid;
    public int iSecondOldVlan;
    public int iSecondAction;
    public int iSecondNewVid;
    public int iThirdOldVlan;
    public int iThirdAction;
    public int iThirdNewVid;
    public int iFourOldVlan;
    public int iFourAction;
    public int iFourNewVid;

    public QinqResultIce() {
    }

    public QinqResultIce(String strQinqName, int iQinqIndex, int iFirstOldVlan, int iFirstAction, int iFirstNewVid, int iSecondOldVlan, int iSecondAction, int iSecondNewVid, int iThirdOldVlan, int iThirdAction, int iThirdNewVid, int iFourOldVlan, int iFourAction, int iFourNewVid) {
        this.strQinqName = strQinqName;
        this.iQinqIndex = iQinqIndex;
        this.iFirstOldVlan = iFirstOldVlan;
        this.iFirstAction = iFirstAction;
        this.iFirstNewVid = iFirstNewVid;
        this.iSecondOldVlan = iSecondOldVlan;
        this.iSecondAction = iSecondAction;
        this.iSecondNewVid = iSecondNewVid;
        this.iThirdOldVlan = iThirdOldVlan;
        this.iThirdAction = iThirdAction;
        this.iThirdNewVid = iThirdNewVid;
        this.iFourOldVlan = iFourOldVlan;
        this.iFourAction = iFourAction;
        this.iFourNewVid = iFourNewVid;
    }
}
