// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CardAuthorizeInfo implements java.io.Serializable {
    public short nMemoryType;
    public short nAuthorizeType;
    public short nActureType;
    public short nSlotNum;

    public CardAuthorizeInfo() {
    }

    public CardAuthorizeInfo(short nMemoryType, short nAuthorizeType, short nActureType, short nSlotNum) {
        this.nMemoryType = nMemoryType;
        this.nAuthorizeType = nAuthorizeType;
        this.nActureType = nActureType;
        this.nSlotNum = nSlotNum;
    }
}
