// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class CardStatus implements java.io.Serializable {
    public short nAuthorizesBoardType;
    public short nCheckedBoardType;
    public byte byExtendsCode;
    public CardStateCode enuStateCode;
    public short boardAddr;
    public boolean bSlaver;

    public CardStatus() {
    }

    public CardStatus(short nAuthorizesBoardType, short nCheckedBoardType, byte byExtendsCode, CardStateCode enuStateCode, short boardAddr, boolean bSlaver) {
        this.nAuthorizesBoardType = nAuthorizesBoardType;
        this.nCheckedBoardType = nCheckedBoardType;
        this.byExtendsCode = byExtendsCode;
        this.enuStateCode = enuStateCode;
        this.boardAddr = boardAddr;
        this.bSlaver = bSlaver;
    }
}
