// Stand-in for the server's Ice type, which no registry serves.
package unmapi.ponhandinhand;

/**
 * Unlike slice2java structs, lacks equals and hashCode; compares by identity.
 */
public class HandInHandTopo implements java.io.Serializable {
    public int iTopoId;
    public String strName;
    public String strLeftPon;
    public String strRightPon;
    public String strRemark;
    public OnuRelation[] arOnuRelation;

    public HandInHandTopo() {
    }

    public HandInHandTopo(int iTopoId, String strName, String strLeftPon, String strRightPon, String strRemark, OnuRelation[] arOnuRelation) {
        this.iTopoId = iTopoId;
        this.strName = strName;
        this.strLeftPon = strLeftPon;
        this.strRightPon = strRightPon;
        this.strRemark = strRemark;
        this.arOnuRelation = arOnuRelation;
    }
}
