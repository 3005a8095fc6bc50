// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Unlike a slice2java struct, this stub has no equals or hashCode.
 */
public class UserPasswordPrevilegeIce implements java.io.Serializable {
    public int iUserId;
    public int iBizId;
    public int iShowPassword;

    public UserPasswordPrevilegeIce() {
    }

    public UserPasswordPrevilegeIce(int iUserId, int iBizId, int iShowPassword) {
        this.iUserId = iUserId;
        this.iBizId = iBizId;
        this.iShowPassword = iShowPassword;
    }
}
