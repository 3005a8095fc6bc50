// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

/**
 * Ice generates equals, hashCode and clone for a Slice struct, but this stub has none of them.
 */
public class stAddWhiteList implements java.io.Serializable {
    public int iNeId;
    public InterfaceOperInfo operInfo;
    public WhitelistType enumType;
    public byte[] seqInData;

    public stAddWhiteList() {
    }

    public stAddWhiteList(int iNeId, InterfaceOperInfo operInfo, WhitelistType enumType, byte[] seqInData) {
        this.iNeId = iNeId;
        this.operInfo = operInfo;
        this.enumType = enumType;
        this.seqInData = seqInData;
    }
}
