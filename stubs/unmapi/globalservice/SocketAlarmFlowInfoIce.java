// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals or hashCode, so two alarms with
 * equal fields still compare unequal. It also lacks Cloneable, clone and the generated marshaling
 * methods.
 */
public class SocketAlarmFlowInfoIce implements java.io.Serializable {
    public long m_lAlarmSeq;
    public String m_strAlarmTitle;
    public int m_iChanelId;
    public int m_iAlarmStatus;
    public String m_strAlarmType;
    public int m_iOrigSeverity;
    public String m_strEventTime;
    public String m_strAlarmId;
    public String m_strSpecificProblemID;
    public String m_strSpecificProblem;
    public String m_strNeUID;
    public String m_strNeName;
    public String m_strNeType;
    public String m_strObjectUID;
    public String m_strObjectName;
    public String m_strObjectType;
    public String m_strLocationInfo;
    public String m_strAddInfo;

    public SocketAlarmFlowInfoIce() {
    }

    public SocketAlarmFlowInfoIce(long m_lAlarmSeq, String m_strAlarmTitle, int m_iChanelId, int m_iAlarmStatus, String m_strAlarmType, int m_iOrigSeverity, String m_strEventTime, String m_strAlarmId, String m_strSpecificProblemID, String m_strSpecificProblem, String m_strNeUID, String m_strNeName, String m_strNeType, String m_strObjectUID, String m_strObjectName, String m_strObjectType, String m_strLocationInfo, String m_strAddInfo) {
        this.m_lAlarmSeq = m_lAlarmSeq;
        this.m_strAlarmTitle = m_strAlarmTitle;
        this.m_iChanelId = m_iChanelId;
        this.m_iAlarmStatus = m_iAlarmStatus;
        this.m_strAlarmType = m_strAlarmType;
        this.m_iOrigSeverity = m_iOrigSeverity;
        this.m_strEventTime = m_strEventTime;
        this.m_strAlarmId = m_strAlarmId;
        this.m_strSpecificProblemID = m_strSpecificProblemID;
        this.m_strSpecificProblem = m_strSpecificProblem;
        this.m_strNeUID = m_strNeUID;
        this.m_strNeName = m_strNeName;
        this.m_strNeType = m_strNeType;
        this.m_strObjectUID = m_strObjectUID;
        this.m_strObjectName = m_strObjectName;
        this.m_strObjectType = m_strObjectType;
        this.m_strLocationInfo = m_strLocationInfo;
        this.m_strAddInfo = m_strAddInfo;
    }
}
