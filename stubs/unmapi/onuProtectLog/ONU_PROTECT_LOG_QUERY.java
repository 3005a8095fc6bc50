// Stand-in for the server's Ice type, which no registry serves.
package unmapi.onuProtectLog;

/**
 * No clone() here, unlike the Ice-generated class, so a query has to be copied field by field.
 */
public class ONU_PROTECT_LOG_QUERY implements java.io.Serializable {
    public int ulMask;
    public String[] vecOltIp;
    public int[] vecSlotNo;
    public int[] vecPonNo;
    public int[] vecOnuType;
    public int[] vecOnuSlotNo;
    public int[] vecAuthNo;
    public int[] vecStatus;
    public String strOnuMac;
    public String strMinLogTime;
    public String strMaxLogTime;

    public ONU_PROTECT_LOG_QUERY() {
    }

    public ONU_PROTECT_LOG_QUERY(int ulMask, String[] vecOltIp, int[] vecSlotNo, int[] vecPonNo, int[] vecOnuType, int[] vecOnuSlotNo, int[] vecAuthNo, int[] vecStatus, String strOnuMac, String strMinLogTime, String strMaxLogTime) {
        this.ulMask = ulMask;
        this.vecOltIp = vecOltIp;
        this.vecSlotNo = vecSlotNo;
        this.vecPonNo = vecPonNo;
        this.vecOnuType = vecOnuType;
        this.vecOnuSlotNo = vecOnuSlotNo;
        this.vecAuthNo = vecAuthNo;
        this.vecStatus = vecStatus;
        this.strOnuMac = strOnuMac;
        this.strMinLogTime = strMinLogTime;
        this.strMaxLogTime = strMaxLogTime;
    }
}
