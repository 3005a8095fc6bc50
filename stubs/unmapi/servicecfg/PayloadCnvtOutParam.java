// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class PayloadCnvtOutParam implements java.io.Serializable {
    public byte[] strPBBinary;
    public byte[] strCfgDataTemp;

    public PayloadCnvtOutParam() {
    }

    public PayloadCnvtOutParam(byte[] strPBBinary, byte[] strCfgDataTemp) {
        this.strPBBinary = strPBBinary;
        this.strCfgDataTemp = strCfgDataTemp;
    }
}
