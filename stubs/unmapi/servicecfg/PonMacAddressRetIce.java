// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class PonMacAddressRetIce implements java.io.Serializable {
    public int iPonNo;
    public MacAddressRetIce[] seqMacAddress;

    public PonMacAddressRetIce() {
    }

    public PonMacAddressRetIce(int iPonNo, MacAddressRetIce[] seqMacAddress) {
        this.iPonNo = iPonNo;
        this.seqMacAddress = seqMacAddress;
    }
}
