// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckGroupIce implements java.io.Serializable {
    public int iIndex;
    public String strName;
    public int iType;
    public String strDesp;
    public CheckItemIce[] checkItems;

    public CheckGroupIce() {
    }

    public CheckGroupIce(int iIndex, String strName, int iType, String strDesp, CheckItemIce[] checkItems) {
        this.iIndex = iIndex;
        this.strName = strName;
        this.iType = iType;
        this.strDesp = strDesp;
        this.checkItems = checkItems;
    }
}
