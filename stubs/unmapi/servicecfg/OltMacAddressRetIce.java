// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class OltMacAddressRetIce implements java.io.Serializable {
    public byte[] strMacAddress;
    public int iSlotNo;
    public int iPonNo;
    public int iVlanId;

    public OltMacAddressRetIce() {
    }

    public OltMacAddressRetIce(byte[] strMacAddress, int iSlotNo, int iPonNo, int iVlanId) {
        this.strMacAddress = strMacAddress;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iVlanId = iVlanId;
    }
}
