// Stand-in for the client's bean, which no registry serves: a PM profile bound to an NE.
package com.welmerex.interfaces.anm.bean;

public class NeBindPmProfileBean implements java.io.Serializable {
    private final int neId;
    private final int profileId;

    public NeBindPmProfileBean(int neId, int profileId) {
        this.neId = neId;
        this.profileId = profileId;
    }

    public int getNeId() {
        return neId;
    }

    public int getProfileId() {
        return profileId;
    }
}
