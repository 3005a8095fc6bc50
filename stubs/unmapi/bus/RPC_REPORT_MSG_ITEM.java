// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.bus;

public class RPC_REPORT_MSG_ITEM implements java.io.Serializable {
    public int m_iSubType;
    public int m_iMatchID;
    public byte[] m_arMsgRawData;

    public RPC_REPORT_MSG_ITEM() {
    }

    public RPC_REPORT_MSG_ITEM(int m_iSubType, byte[] m_arMsgRawData) {
        this.m_iSubType = m_iSubType;
        this.m_arMsgRawData = m_arMsgRawData;
    }
}
