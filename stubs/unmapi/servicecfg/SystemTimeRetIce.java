// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class SystemTimeRetIce implements java.io.Serializable {
    public String strDeviceTime;
    public String strServerTime;

    public SystemTimeRetIce() {
    }

    public SystemTimeRetIce(String strDeviceTime, String strServerTime) {
        this.strDeviceTime = strDeviceTime;
        this.strServerTime = strServerTime;
    }
}
