// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

public class MacAddressRetIce implements java.io.Serializable {
    public byte[] strMacAddress;
    public int iVlanId;
    public byte[] strIP;

    public MacAddressRetIce() {
    }

    public MacAddressRetIce(byte[] strMacAddress, int iVlanId, byte[] strIP) {
        this.strMacAddress = strMacAddress;
        this.iVlanId = iVlanId;
        this.strIP = strIP;
    }
}
