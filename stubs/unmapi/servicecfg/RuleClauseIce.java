// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

public class RuleClauseIce implements java.io.Serializable {
    public byte cFieldFlag;
    public byte cOperator;
    public byte[] arFieldBuffer;

    public RuleClauseIce() {
    }

    public RuleClauseIce(byte cFieldFlag, byte cOperator, byte[] arFieldBuffer) {
        this.cFieldFlag = cFieldFlag;
        this.cOperator = cOperator;
        this.arFieldBuffer = arFieldBuffer;
    }
}
