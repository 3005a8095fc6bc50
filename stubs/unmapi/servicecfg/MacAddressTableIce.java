// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class MacAddressTableIce implements java.io.Serializable {
    public byte[] strMacAddress;
    public int iVlanId;

    public MacAddressTableIce() {
    }

    public MacAddressTableIce(byte[] strMacAddress, int iVlanId) {
        this.strMacAddress = strMacAddress;
        this.iVlanId = iVlanId;
    }
}
