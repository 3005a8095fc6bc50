// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class DetectTemplateInfoIce implements java.io.Serializable {
    public int iIndex;
    public String strName;
    public String strTemplateType;
    public String strRemark;
    public boolean bDefault;
    public String strCreator;
    public DetectItemInfoIce[] vecCustomizeItem;

    public DetectTemplateInfoIce() {
    }

    public DetectTemplateInfoIce(int iIndex, String strName, String strTemplateType, String strRemark, boolean bDefault, String strCreator, DetectItemInfoIce[] vecCustomizeItem) {
        this.iIndex = iIndex;
        this.strName = strName;
        this.strTemplateType = strTemplateType;
        this.strRemark = strRemark;
        this.bDefault = bDefault;
        this.strCreator = strCreator;
        this.vecCustomizeItem = vecCustomizeItem;
    }
}
