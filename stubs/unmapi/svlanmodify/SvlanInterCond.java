// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.svlanmodify;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone.
 */
public class SvlanInterCond implements java.io.Serializable {
    public java.util.Map<Integer,java.util.Map<Integer,int[]>> mapBoardToPonOnu;
    public SvlanRulesIce[] vecRules;

    public SvlanInterCond() {
    }

    public SvlanInterCond(java.util.Map<Integer,java.util.Map<Integer,int[]>> mapBoardToPonOnu, SvlanRulesIce[] vecRules) {
        this.mapBoardToPonOnu = mapBoardToPonOnu;
        this.vecRules = vecRules;
    }
}
