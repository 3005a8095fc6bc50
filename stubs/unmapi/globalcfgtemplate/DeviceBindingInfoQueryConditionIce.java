// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalcfgtemplate;

/**
 * This stub omits the equals, hashCode and clone that Ice generates for a Slice struct.
 */
public class DeviceBindingInfoQueryConditionIce implements java.io.Serializable {
    public DeviceBindingQueryTypeIce eQueryType;
    public int[] vecNeId;
    public int[] vecTemplateId;

    public DeviceBindingInfoQueryConditionIce() {
    }

    public DeviceBindingInfoQueryConditionIce(DeviceBindingQueryTypeIce eQueryType, int[] vecNeId, int[] vecTemplateId) {
        this.eQueryType = eQueryType;
        this.vecNeId = vecNeId;
        this.vecTemplateId = vecTemplateId;
    }
}
