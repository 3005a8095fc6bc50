// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.servicecfg;

/**
 * Unlike a generated Ice struct, this stub has no equals or hashCode, so instances compare by
 * identity.
 */
public class OnuContrastDetailIce implements java.io.Serializable {
    public OnuAuthorizeDetailIce stAuthorizeDetaile;
    public OnuContrastType eOnuContrastType;

    public OnuContrastDetailIce() {
    }

    public OnuContrastDetailIce(OnuAuthorizeDetailIce stAuthorizeDetaile, OnuContrastType eOnuContrastType) {
        this.stAuthorizeDetaile = stAuthorizeDetaile;
        this.eOnuContrastType = eOnuContrastType;
    }
}
