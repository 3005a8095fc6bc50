// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.biz.extra;

public class OltQinQDomainDetailInfo implements java.io.Serializable {
    public byte[] arReserved1;
    public byte cSeriveID;
    public byte cServiceType;
    public int iUpClauseItem;
    public int iDownClauseItem;
    public OltQinQLayer stFirstLayer;
    public OltQinQLayer stSecondLayer;
    public OltQinQLayer stThirdLayer;
    public OltQinQLayer stFourthLayer;
    public RuleClause[] vectUpRuleClause;
    public RuleClause[] vectDownRuleClause;

    public OltQinQDomainDetailInfo() {
    }

    public OltQinQDomainDetailInfo(byte[] arReserved1, byte cSeriveID, byte cServiceType, int iUpClauseItem, int iDownClauseItem, OltQinQLayer stFirstLayer, OltQinQLayer stSecondLayer, OltQinQLayer stThirdLayer, OltQinQLayer stFourthLayer, RuleClause[] vectUpRuleClause, RuleClause[] vectDownRuleClause) {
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
