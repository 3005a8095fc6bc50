// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike the Ice struct mapping, no equals, hashCode or clone.
 */
public class InspectionTaskExtendInfoIce implements java.io.Serializable {
    public int iTaskId;
    public int iExecuteIndex;
    public int iReExecuteOption;
    public InspectionTaskParaIce taskParam;

    public InspectionTaskExtendInfoIce() {
    }

    public InspectionTaskExtendInfoIce(int iTaskId, int iExecuteIndex, int iReExecuteOption, InspectionTaskParaIce taskParam) {
        this.iTaskId = iTaskId;
        this.iExecuteIndex = iExecuteIndex;
        this.iReExecuteOption = iReExecuteOption;
        this.taskParam = taskParam;
    }
}
