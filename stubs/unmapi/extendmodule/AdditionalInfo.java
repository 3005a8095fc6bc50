// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.extendmodule;

import unmapi.OperatorInforIce;

/**
 * Unlike an Ice-generated struct, this stub has no equals, hashCode or clone, so instances compare
 * by identity.
 */
public class AdditionalInfo implements java.io.Serializable {
    public boolean bNgnIndex;
    public boolean bRestart;
    public OperatorInforIce stOperatorInfor;

    public AdditionalInfo() {
    }

    public AdditionalInfo(boolean bNgnIndex, boolean bRestart, OperatorInforIce stOperatorInfor) {
        this.bNgnIndex = bNgnIndex;
        this.bRestart = bRestart;
        this.stOperatorInfor = stOperatorInfor;
    }
}
