// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * No field-wise equals or hashCode as Ice generates; identity only.
 */
public class IptvQualityTaskIce implements java.io.Serializable {
    public int iNeId;
    public int iInstanceId;
    public int iInterval;
    public int iTimeout;
    public IptvMonitorType eMonitorType;

    public IptvQualityTaskIce() {
    }

    public IptvQualityTaskIce(int iNeId, int iInstanceId, int iInterval, int iTimeout, IptvMonitorType eMonitorType) {
        this.iNeId = iNeId;
        this.iInstanceId = iInstanceId;
        this.iInterval = iInterval;
        this.iTimeout = iTimeout;
        this.eMonitorType = eMonitorType;
    }
}
