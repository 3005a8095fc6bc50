// Stand-in for the server's Ice type, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no field-wise equals or hashCode.
 */
public class PmSwitchConfigInfoIce implements java.io.Serializable {
    public int iSwitchPmResstat;
    public int iSwitchCpuUse;
    public int iSwitchEnvironment;
    public int iSwitchOpticParam;
    public int iVoipStatistic;

    public PmSwitchConfigInfoIce() {
    }

    public PmSwitchConfigInfoIce(int iSwitchPmResstat, int iSwitchCpuUse, int iSwitchEnvironment, int iSwitchOpticParam, int iVoipStatistic) {
        this.iSwitchPmResstat = iSwitchPmResstat;
        this.iSwitchCpuUse = iSwitchCpuUse;
        this.iSwitchEnvironment = iSwitchEnvironment;
        this.iSwitchOpticParam = iSwitchOpticParam;
        this.iVoipStatistic = iVoipStatistic;
    }
}
