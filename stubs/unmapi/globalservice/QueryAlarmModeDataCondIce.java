// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub defines no field-wise equals or hashCode, so equality is
 * identity.
 */
public class QueryAlarmModeDataCondIce implements java.io.Serializable {
    public int m_iQueryCombination;
    public int m_iChanelId;
    public int m_iSeqValue;
    public int m_iSeqBegin;
    public int m_iSeqEnd;
    public String m_strTimeFrom;
    public String m_strTimeTo;
    public int m_iMax;

    public QueryAlarmModeDataCondIce() {
    }

    public QueryAlarmModeDataCondIce(int m_iQueryCombination, int m_iChanelId, int m_iSeqValue, int m_iSeqBegin, int m_iSeqEnd, String m_strTimeFrom, String m_strTimeTo, int m_iMax) {
        this.m_iQueryCombination = m_iQueryCombination;
        this.m_iChanelId = m_iChanelId;
        this.m_iSeqValue = m_iSeqValue;
        this.m_iSeqBegin = m_iSeqBegin;
        this.m_iSeqEnd = m_iSeqEnd;
        this.m_strTimeFrom = m_strTimeFrom;
        this.m_strTimeTo = m_strTimeTo;
        this.m_iMax = m_iMax;
    }
}
