// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ServiceConfigIce implements java.io.Serializable {
    public byte[] strCfgDataTemp;

    public ServiceConfigIce() {
    }

    public ServiceConfigIce(byte[] strCfgDataTemp) {
        this.strCfgDataTemp = strCfgDataTemp;
    }
}
