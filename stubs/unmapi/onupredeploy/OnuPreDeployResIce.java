// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.onupredeploy;

import unmapi.ErrorCodeIce;

/**
 * Identity equals here; a slice2java struct compares member values.
 */
public class OnuPreDeployResIce implements java.io.Serializable {
    public int iNeId;
    public boolean bGlobal;
    public ErrorCodeIce stErrorCode;

    public OnuPreDeployResIce() {
    }

    public OnuPreDeployResIce(int iNeId, boolean bGlobal, ErrorCodeIce stErrorCode) {
        this.iNeId = iNeId;
        this.bGlobal = bGlobal;
        this.stErrorCode = stErrorCode;
    }
}
