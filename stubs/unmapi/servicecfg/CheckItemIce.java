// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckItemIce implements java.io.Serializable {
    public int iIndex;
    public boolean defaultSelected;
    public String strName;
    public String strDesp;
    public LevelType eLevel;
    public CheckTemplateErrorInfo[] errorInfoSeq;
    public CheckItemParamIce[] itemParams;

    public CheckItemIce() {
    }

    public CheckItemIce(int iIndex, boolean defaultSelected, String strName, String strDesp, LevelType eLevel, CheckTemplateErrorInfo[] errorInfoSeq, CheckItemParamIce[] itemParams) {
        this.iIndex = iIndex;
        this.defaultSelected = defaultSelected;
        this.strName = strName;
        this.strDesp = strDesp;
        this.eLevel = eLevel;
        this.errorInfoSeq = errorInfoSeq;
        this.itemParams = itemParams;
    }
}
