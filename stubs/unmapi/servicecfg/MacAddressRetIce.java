// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Ice structs compare fields, arrays by content; this stub compares by identity.
 */
public class MacAddressRetIce implements java.io.Serializable {
    public byte[] strMacAddress;
    public int iOnuId;
    public int iVlanId;
    public int iCvlanId;
    public int iSvlanId;
    public byte[] strIP;
    public int iWifiSignalStrength;

    public MacAddressRetIce() {
    }

    public MacAddressRetIce(byte[] strMacAddress, int iOnuId, int iVlanId, int iCvlanId, int iSvlanId, byte[] strIP, int iWifiSignalStrength) {
        this.strMacAddress = strMacAddress;
        this.iOnuId = iOnuId;
        this.iVlanId = iVlanId;
        this.iCvlanId = iCvlanId;
        this.iSvlanId = iSvlanId;
        this.strIP = strIP;
        this.iWifiSignalStrength = iWifiSignalStrength;
    }
}
