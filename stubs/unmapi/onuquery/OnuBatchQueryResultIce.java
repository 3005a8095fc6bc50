// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onuquery;

/**
 * Lacks slice2java's equals and hashCode, so comparison is by identity.
 */
public class OnuBatchQueryResultIce implements java.io.Serializable {
    public unmapi.integratecfg.ONTIce stOntData;
    public int iOnline;
    public String strOLTIP;
    public String strOnuIP;
    public OnuBusinessInfoIce[] vectBusiInfo;

    public OnuBatchQueryResultIce() {
    }

    public OnuBatchQueryResultIce(unmapi.integratecfg.ONTIce stOntData, int iOnline, String strOLTIP, String strOnuIP, OnuBusinessInfoIce[] vectBusiInfo) {
        this.stOntData = stOntData;
        this.iOnline = iOnline;
        this.strOLTIP = strOLTIP;
        this.strOnuIP = strOnuIP;
        this.vectBusiInfo = vectBusiInfo;
    }
}
