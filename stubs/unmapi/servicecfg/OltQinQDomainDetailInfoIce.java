// Stand-in for the server's Ice type, which no registry serves.
package unmapi.servicecfg;

/**
 * Lacks the equals, hashCode and clone Ice generates for structs, so two instances holding the
 * same layers and clauses compare unequal.
 */
public class OltQinQDomainDetailInfoIce implements java.io.Serializable {
    public byte[] arReserved1;
    public byte cSeriveID;
    public byte cServiceType;
    public int iUpClauseItem;
    public int iDownClauseItem;
    public OltQinQLayerIce stFirstLayer;
    public OltQinQLayerIce stSecondLayer;
    public OltQinQLayerIce stThirdLayer;
    public OltQinQLayerIce stFourthLayer;
    public RuleClauseIce[] vectUpRuleClause;
    public RuleClauseIce[] vectDownRuleClause;

    public OltQinQDomainDetailInfoIce() {
    }

    public OltQinQDomainDetailInfoIce(byte[] arReserved1, byte cSeriveID, byte cServiceType, int iUpClauseItem, int iDownClauseItem, OltQinQLayerIce stFirstLayer, OltQinQLayerIce stSecondLayer, OltQinQLayerIce stThirdLayer, OltQinQLayerIce stFourthLayer, RuleClauseIce[] vectUpRuleClause, RuleClauseIce[] vectDownRuleClause) {
        this.arReserved1 = arReserved1;
        this.cSeriveID = cSeriveID;
        this.cServiceType = cServiceType;
        this.iUpClauseItem = iUpClauseItem;
        this.iDownClauseItem = iDownClauseItem;
        this.stFirstLayer = stFirstLayer;
        this.stSecondLayer = stSecondLayer;
        this.stThirdLayer = stThirdLayer;
        this.stFourthLayer = stFourthLayer;
        this.vectUpRuleClause = vectUpRuleClause;
        this.vectDownRuleClause = vectDownRuleClause;
    }
}
