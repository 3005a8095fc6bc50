// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ItemPairIce implements java.io.Serializable {
    public String strCDisplay;
    public String strValue;

    public ItemPairIce() {
    }

    public ItemPairIce(String strCDisplay, String strValue) {
        this.strCDisplay = strCDisplay;
        this.strValue = strValue;
    }
}
