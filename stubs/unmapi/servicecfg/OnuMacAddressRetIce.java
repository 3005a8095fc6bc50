// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

public class OnuMacAddressRetIce implements java.io.Serializable {
    public int iPortType;
    public int iOnuNo;
    public MacAddressRetIce[] seqMacAddress;

    public OnuMacAddressRetIce() {
    }

    public OnuMacAddressRetIce(int iPortType, int iOnuNo, MacAddressRetIce[] seqMacAddress) {
        this.iPortType = iPortType;
        this.iOnuNo = iOnuNo;
        this.seqMacAddress = seqMacAddress;
    }
}
