// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * No generated equals or hashCode; compares by identity.
 */
public class NewOltMacAddressRetIce implements java.io.Serializable {
    public byte[] strMacAddress;
    public byte[] strPonInfo;
    public int iVlanId;
    public int iMacType;

    public NewOltMacAddressRetIce() {
    }

    public NewOltMacAddressRetIce(byte[] strMacAddress, byte[] strPonInfo, int iVlanId, int iMacType) {
        this.strMacAddress = strMacAddress;
        this.strPonInfo = strPonInfo;
        this.iVlanId = iVlanId;
        this.iMacType = iMacType;
    }
}
