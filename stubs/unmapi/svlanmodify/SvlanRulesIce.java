// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.svlanmodify;

/**
 * It lacks the equals, hashCode and clone of an Ice struct.
 */
public class SvlanRulesIce implements java.io.Serializable {
    public int iSvlan;
    public int iNewVlan;
    public boolean bAuto;
    public int iBeginCvlan;
    public int iEndCvlan;

    public SvlanRulesIce() {
    }

    public SvlanRulesIce(int iSvlan, int iNewVlan, boolean bAuto, int iBeginCvlan, int iEndCvlan) {
        this.iSvlan = iSvlan;
        this.iNewVlan = iNewVlan;
        this.bAuto = bAuto;
        this.iBeginCvlan = iBeginCvlan;
        this.iEndCvlan = iEndCvlan;
    }
}
