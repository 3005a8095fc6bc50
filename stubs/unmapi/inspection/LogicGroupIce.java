// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

public class LogicGroupIce implements java.io.Serializable {
    public int iRelation;
    public CheckParaItemIce stGUIParamItem;
    public LogicDataIce[] vecLogicData;

    public LogicGroupIce() {
    }

    public LogicGroupIce(int iRelation, CheckParaItemIce stGUIParamItem, LogicDataIce[] vecLogicData) {
        this.iRelation = iRelation;
        this.stGUIParamItem = stGUIParamItem;
        this.vecLogicData = vecLogicData;
    }
}
