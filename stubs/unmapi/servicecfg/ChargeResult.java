// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class ChargeResult implements java.io.Serializable {
    public double strCurrent;
    public double strVolt;
    public String strCollectTime;

    public ChargeResult() {
    }

    public ChargeResult(double strCurrent, double strVolt, String strCollectTime) {
        this.strCurrent = strCurrent;
        this.strVolt = strVolt;
        this.strCollectTime = strCollectTime;
    }
}
