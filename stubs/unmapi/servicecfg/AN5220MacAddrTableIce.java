// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class AN5220MacAddrTableIce implements java.io.Serializable {
    public byte[] strMacAddress;
    public int iVlanId;
    public int iMacType;

    public AN5220MacAddrTableIce() {
    }

    public AN5220MacAddrTableIce(byte[] strMacAddress, int iVlanId, int iMacType) {
        this.strMacAddress = strMacAddress;
        this.iVlanId = iVlanId;
        this.iMacType = iMacType;
    }
}
