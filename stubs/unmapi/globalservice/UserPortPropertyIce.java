// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals or hashCode, so equality is
 * identity. It lacks Cloneable and clone too.
 */
public class UserPortPropertyIce implements java.io.Serializable {
    public int iNeId;
    public int iObjectId;
    public int iPortNo;
    public int m_iSoltNo;
    public int m_iPonNo;
    public int m_iOnuNO;
    public String m_strType;
    public int m_iBusinessPort;
    public String m_strObjectInfo;
    public String m_strUniqueId;
    public String m_strIdentifier;
    public String BusinessCommentaires;
    public String UpdateTime;
    public boolean m_bIsOnu;

    public UserPortPropertyIce() {
    }

    public UserPortPropertyIce(int iNeId, int iObjectId, int iPortNo, int m_iSoltNo, int m_iPonNo, int m_iOnuNO, String m_strType, int m_iBusinessPort, String m_strObjectInfo, String m_strUniqueId, String m_strIdentifier, String BusinessCommentaires, String UpdateTime, boolean m_bIsOnu) {
        this.iNeId = iNeId;
        this.iObjectId = iObjectId;
        this.iPortNo = iPortNo;
        this.m_iSoltNo = m_iSoltNo;
        this.m_iPonNo = m_iPonNo;
        this.m_iOnuNO = m_iOnuNO;
        this.m_strType = m_strType;
        this.m_iBusinessPort = m_iBusinessPort;
        this.m_strObjectInfo = m_strObjectInfo;
        this.m_strUniqueId = m_strUniqueId;
        this.m_strIdentifier = m_strIdentifier;
        this.BusinessCommentaires = BusinessCommentaires;
        this.UpdateTime = UpdateTime;
        this.m_bIsOnu = m_bIsOnu;
    }
}
