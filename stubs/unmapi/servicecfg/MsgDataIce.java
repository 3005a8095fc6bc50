// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class MsgDataIce implements java.io.Serializable {
    public byte[] strBinary;

    public MsgDataIce() {
    }

    public MsgDataIce(byte[] strBinary) {
        this.strBinary = strBinary;
    }
}
