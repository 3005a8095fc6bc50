// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CheckTemplateIce implements java.io.Serializable {
    public int iIndex;
    public CheckType eType;
    public String strName;
    public String strDesc;
    public CheckTemplateItemIce[] templateItems;

    public CheckTemplateIce() {
    }

    public CheckTemplateIce(int iIndex, CheckType eType, String strName, String strDesc, CheckTemplateItemIce[] templateItems) {
        this.iIndex = iIndex;
        this.eType = eType;
        this.strName = strName;
        this.strDesc = strDesc;
        this.templateItems = templateItems;
    }
}
