// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

/**
 * No field-wise equals or hashCode here, unlike slice2java structs.
 */
public class CheckItemIce implements java.io.Serializable {
    public int iIndex;
    public String strName;
    public String strNameE;
    public String strDesp;
    public String strDespE;

    public CheckItemIce() {
    }

    public CheckItemIce(int iIndex, String strName, String strNameE, String strDesp, String strDespE) {
        this.iIndex = iIndex;
        this.strName = strName;
        this.strNameE = strNameE;
        this.strDesp = strDesp;
        this.strDespE = strDespE;
    }
}
