// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckTemplateItemIce implements java.io.Serializable {
    public int itemIndex;
    public boolean selected;
    public LevelType eLevel;
    public CheckTemplateErrorInfo[] errorInfoSeq;
    public java.util.Map<Integer, String> index2Value;

    public CheckTemplateItemIce() {
    }

    public CheckTemplateItemIce(int itemIndex, boolean selected, LevelType eLevel, CheckTemplateErrorInfo[] errorInfoSeq, java.util.Map<Integer, String> index2Value) {
        this.itemIndex = itemIndex;
        this.selected = selected;
        this.eLevel = eLevel;
        this.errorInfoSeq = errorInfoSeq;
        this.index2Value = index2Value;
    }
}
