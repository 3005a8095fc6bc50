// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckItemParamIce implements java.io.Serializable {
    public int iParamId;
    public String strName;
    public String strDisplayType;
    public boolean bReadOnly;
    public String valueType;
    public String defaultValue;
    public int minValue;
    public int maxValue;
    public int relationGroup;
    public ItemPairIce[] comboValues;

    public CheckItemParamIce() {
    }

    public CheckItemParamIce(int iParamId, String strName, String strDisplayType, boolean bReadOnly, String valueType, String defaultValue, int minValue, int maxValue, int relationGroup, ItemPairIce[] comboValues) {
        this.iParamId = iParamId;
        this.strName = strName;
        this.strDisplayType = strDisplayType;
        this.bReadOnly = bReadOnly;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.relationGroup = relationGroup;
        this.comboValues = comboValues;
    }
}
