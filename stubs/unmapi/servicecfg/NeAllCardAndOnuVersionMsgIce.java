// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Identity equality only; Ice structs compare both sequences element-wise.
 */
public class NeAllCardAndOnuVersionMsgIce implements java.io.Serializable {
    public BoardVersionMsgIce[] vecBoardVersionMsgVectorIce;
    public OnuVersionMsgIce[] vecOnuVersionMsgVectorIce;

    public NeAllCardAndOnuVersionMsgIce() {
    }

    public NeAllCardAndOnuVersionMsgIce(BoardVersionMsgIce[] vecBoardVersionMsgVectorIce, OnuVersionMsgIce[] vecOnuVersionMsgVectorIce) {
        this.vecBoardVersionMsgVectorIce = vecBoardVersionMsgVectorIce;
        this.vecOnuVersionMsgVectorIce = vecOnuVersionMsgVectorIce;
    }
}
