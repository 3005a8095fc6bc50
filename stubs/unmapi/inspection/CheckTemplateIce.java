// Stand-in for the server's Ice type, which no registry serves.
package unmapi.inspection;

/**
 * No field-wise equals or hashCode, unlike a slice2java struct.
 */
public class CheckTemplateIce implements java.io.Serializable {
    public int iIndex;
    public int iType;
    public String strName;
    public java.util.Map<Integer, java.util.Map<Integer, LogicGroupIce>> mapCmdParamLogicGroup;

    public CheckTemplateIce() {
    }

    public CheckTemplateIce(int iIndex, int iType, String strName, java.util.Map<Integer, java.util.Map<Integer, LogicGroupIce>> mapCmdParamLogicGroup) {
        this.iIndex = iIndex;
        this.iType = iType;
        this.strName = strName;
        this.mapCmdParamLogicGroup = mapCmdParamLogicGroup;
    }
}
