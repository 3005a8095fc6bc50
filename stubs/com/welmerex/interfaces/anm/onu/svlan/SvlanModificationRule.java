// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu.svlan;

public class SvlanModificationRule implements java.io.Serializable {
    private int oldSvlanId;
    private int newSvlanId;
    private CvlanStrategy cvlanStrategy;
    private int clvanStartingValue;
    private int clvanEndingValue;

    public int getOldSvlanId() {
        return oldSvlanId;
    }

    public void setOldSvlanId(int oldSvlanId) {
        this.oldSvlanId = oldSvlanId;
    }

    public int getNewSvlanId() {
        return newSvlanId;
    }

    public void setNewSvlanId(int newSvlanId) {
        this.newSvlanId = newSvlanId;
    }

    public CvlanStrategy getCvlanStrategy() {
        return cvlanStrategy;
    }

    public void setCvlanStrategy(CvlanStrategy cvlanStrategy) {
        this.cvlanStrategy = cvlanStrategy;
    }

    public int getClvanStartingValue() {
        return clvanStartingValue;
    }

    public void setClvanStartingValue(int clvanStartingValue) {
        this.clvanStartingValue = clvanStartingValue;
    }

    public int getClvanEndingValue() {
        return clvanEndingValue;
    }

    public void setClvanEndingValue(int clvanEndingValue) {
        this.clvanEndingValue = clvanEndingValue;
    }
}
