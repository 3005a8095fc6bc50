// Stand-in for the client's bean, which no registry serves: a phone user of an NE and whether its name is unique.
package com.welmerex.interfaces.anm.bizextra;

import java.util.List;

public class NGnUpLinkUniqueBean implements java.io.Serializable {
    private int iUserIndex;
    private String strPhone;
    private boolean bUnique;
    private List<RepeatedInfo> repeatedInfos;

    /** Where the same name is used again: the NE and the user index. */
    public static class RepeatedInfo implements java.io.Serializable {
        private final int neId;
        private final int userIndex;

        public RepeatedInfo(int neId, int userIndex) {
            this.neId = neId;
            this.userIndex = userIndex;
        }

        public int getNeId() {
            return neId;
        }

        public int getUserIndex() {
            return userIndex;
        }
    }

    public int getiUserIndex() {
        return iUserIndex;
    }

    public void setiUserIndex(int iUserIndex) {
        this.iUserIndex = iUserIndex;
    }

    public String getStrPhone() {
        return strPhone;
    }

    public void setStrPhone(String strPhone) {
        this.strPhone = strPhone;
    }

    public boolean isbUnique() {
        return bUnique;
    }

    public void setbUnique(boolean bUnique) {
        this.bUnique = bUnique;
    }

    public List<RepeatedInfo> getRepeatedInfos() {
        return repeatedInfos;
    }

    public void setRepeatedInfos(List<RepeatedInfo> repeatedInfos) {
        this.repeatedInfos = repeatedInfos;
    }
}
