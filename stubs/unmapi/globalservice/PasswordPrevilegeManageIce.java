// Stand-in for the server's Ice struct, which no registry serves.
package unmapi.globalservice;

/**
 * Defines no equals or hashCode, unlike a struct that Ice generates, so instances with equal
 * fields compare unequal.
 */
public class PasswordPrevilegeManageIce implements java.io.Serializable {
    public int iBizId;
    public String strBizChineseName;
    public String strBizEnlishName;
    public String strPageIndex;

    public PasswordPrevilegeManageIce() {
    }

    public PasswordPrevilegeManageIce(int iBizId, String strBizChineseName, String strBizEnlishName, String strPageIndex) {
        this.iBizId = iBizId;
        this.strBizChineseName = strBizChineseName;
        this.strBizEnlishName = strBizEnlishName;
        this.strPageIndex = strPageIndex;
    }
}
