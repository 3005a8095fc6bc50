// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bean;

import com.welmerex.interfaces.bean.AbstractBean;
import com.welmerex.interfaces.bean.NameValue;

public class PonPmProfileBean extends AbstractBean {
    private int profileId;
    private String profileName;
    private java.util.List<Integer> selectedPmCodes;
    private int pmCodeCount;
    private NameValue defaultProfileFlag;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public java.util.List<Integer> getSelectedPmCodes() {
        return selectedPmCodes;
    }

    public void setSelectedPmCodes(java.util.List<Integer> selectedPmCodes) {
        this.selectedPmCodes = selectedPmCodes;
    }

    public int getPmCodeCount() {
        return pmCodeCount;
    }

    public void setPmCodeCount(int pmCodeCount) {
        this.pmCodeCount = pmCodeCount;
    }

    public NameValue getDefaultProfileFlag() {
        return defaultProfileFlag;
    }

    public void setDefaultProfileFlag(NameValue defaultProfileFlag) {
        this.defaultProfileFlag = defaultProfileFlag;
    }
}
