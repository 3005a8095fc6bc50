// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

/**
 * Unlike a slice2java struct, equality here is identity only: no equals or hashCode.
 */
public class CheckParaItemIce implements java.io.Serializable {
    public java.util.Map<Integer, ItemPairIce> mapComboValue;
    public String strDisplayType;
    public int iMaxNum;
    public int iMinNum;
    public String strParaCName;
    public String strParaEName;

    public CheckParaItemIce() {
    }

    public CheckParaItemIce(java.util.Map<Integer, ItemPairIce> mapComboValue, String strDisplayType, int iMaxNum, int iMinNum, String strParaCName, String strParaEName) {
        this.mapComboValue = mapComboValue;
        this.strDisplayType = strDisplayType;
        this.iMaxNum = iMaxNum;
        this.iMinNum = iMinNum;
        this.strParaCName = strParaCName;
        this.strParaEName = strParaEName;
    }
}
