// Stand-in for the server's Ice type, which no registry serves.
package unmapi.alarm;

public class RPC_PROJECT_ALARM_SHIELD_ITEM implements java.io.Serializable {
    public int iNeId;
    public boolean bAutoFinish;
    public String strStartDateTime;
    public String strEndDateTime;
    public boolean bFinish;
    public boolean bNew;

    public RPC_PROJECT_ALARM_SHIELD_ITEM() {
    }

    public RPC_PROJECT_ALARM_SHIELD_ITEM(int iNeId, boolean bAutoFinish, String strStartDateTime, String strEndDateTime, boolean bFinish, boolean bNew) {
        this.iNeId = iNeId;
        this.bAutoFinish = bAutoFinish;
        this.strStartDateTime = strStartDateTime;
        this.strEndDateTime = strEndDateTime;
        this.bFinish = bFinish;
        this.bNew = bNew;
    }
}
