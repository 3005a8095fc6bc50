// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class OnuMacAddressRetIce implements java.io.Serializable {
    public int iOnuNo;
    public int iPortType;
    public MacAddressRetIce[] seqMacAddress;

    public OnuMacAddressRetIce() {
    }

    public OnuMacAddressRetIce(int iOnuNo, int iPortType, MacAddressRetIce[] seqMacAddress) {
        this.iOnuNo = iOnuNo;
        this.iPortType = iPortType;
        this.seqMacAddress = seqMacAddress;
    }
}
