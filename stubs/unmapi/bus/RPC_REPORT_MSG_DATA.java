// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.bus;

public class RPC_REPORT_MSG_DATA implements java.io.Serializable {
    public String m_strTopicName;
    public RPC_REPORT_MSG_ITEM[] m_arData;

    public RPC_REPORT_MSG_DATA() {
    }

    public RPC_REPORT_MSG_DATA(String m_strTopicName, RPC_REPORT_MSG_ITEM[] m_arData) {
        this.m_strTopicName = m_strTopicName;
        this.m_arData = m_arData;
    }
}
