// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public class ItemPairIce implements java.io.Serializable {
    public int iValue;
    public String strCDisplay;
    public String strEDisplay;

    public ItemPairIce() {
    }

    public ItemPairIce(int iValue, String strCDisplay, String strEDisplay) {
        this.iValue = iValue;
        this.strCDisplay = strCDisplay;
        this.strEDisplay = strEDisplay;
    }
}
