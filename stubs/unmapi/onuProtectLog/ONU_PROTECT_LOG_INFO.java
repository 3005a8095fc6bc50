// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onuProtectLog;

/**
 * Unlike the Ice-generated class, this stub has no clone(), so instances cannot be copied that
 * way.
 */
public class ONU_PROTECT_LOG_INFO implements java.io.Serializable {
    public int iSerial;
    public String strOltIp;
    public int iSlotNo;
    public int iPonNo;
    public int iBoardType;
    public String strOnuMac;
    public int iOnuType;
    public int iOnuSlotNo;
    public int iOnuSlotType;
    public int iAuthno;
    public int iStatus;
    public String strLogTime;
    public String strLogInfo;

    public ONU_PROTECT_LOG_INFO() {
    }

    public ONU_PROTECT_LOG_INFO(int iSerial, String strOltIp, int iSlotNo, int iPonNo, int iBoardType, String strOnuMac, int iOnuType, int iOnuSlotNo, int iOnuSlotType, int iAuthno, int iStatus, String strLogTime, String strLogInfo) {
        this.iSerial = iSerial;
        this.strOltIp = strOltIp;
        this.iSlotNo = iSlotNo;
        this.iPonNo = iPonNo;
        this.iBoardType = iBoardType;
        this.strOnuMac = strOnuMac;
        this.iOnuType = iOnuType;
        this.iOnuSlotNo = iOnuSlotNo;
        this.iOnuSlotType = iOnuSlotType;
        this.iAuthno = iAuthno;
        this.iStatus = iStatus;
        this.strLogTime = strLogTime;
        this.strLogInfo = strLogInfo;
    }
}
