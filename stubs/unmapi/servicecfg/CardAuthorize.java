// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CardAuthorize implements java.io.Serializable {
    public short nAuthorizeType;
    public short nSlotNum;

    public CardAuthorize() {
    }

    public CardAuthorize(short nAuthorizeType, short nSlotNum) {
        this.nAuthorizeType = nAuthorizeType;
        this.nSlotNum = nSlotNum;
    }
}
