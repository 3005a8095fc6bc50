// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuQinqResultBean implements java.io.Serializable {
    private String qinqName;
    private int qinqIndex;
    private int firstOldVlan;
    private int firstAction;
    private int firstNewVid;
    private int secondOldVlan;
    private int secondAction;
    private int secondNewVid;
    private int thirdOldVlan;
    private int thirdAction;
    private int thirdNewVid;
    private int fourOldVlan;
    private int fourAction;
    private int fourNewVid;

    public String getQinqName() {
        return qinqName;
    }

    public void setQinqName(String qinqName) {
        this.qinqName = qinqName;
    }

    public int getQinqIndex() {
        return qinqIndex;
    }

    public void setQinqIndex(int qinqIndex) {
        this.qinqIndex = qinqIndex;
    }

    public int getFirstOldVlan() {
        return firstOldVlan;
    }

    public void setFirstOldVlan(int firstOldVlan) {
        this.firstOldVlan = firstOldVlan;
    }

    public int getFirstAction() {
        return firstAction;
    }

    public void setFirstAction(int firstAction) {
        this.firstAction = firstAction;
    }

    public int getFirstNewVid() {
        return firstNewVid;
    }

    public void setFirstNewVid(int firstNewVid) {
        this.firstNewVid = firstNewVid;
    }

    public int getSecondOldVlan() {
        return secondOldVlan;
    }

    public void setSecondOldVlan(int secondOldVlan) {
        this.secondOldVlan = secondOldVlan;
    }

    public int getSecondAction() {
        return secondAction;
    }

    public void setSecondAction(int secondAction) {
        this.secondAction = secondAction;
    }

    public int getSecondNewVid() {
        return secondNewVid;
    }

    public void setSecondNewVid(int secondNewVid) {
        this.secondNewVid = secondNewVid;
    }

    public int getThirdOldVlan() {
        return thirdOldVlan;
    }

    public void setThirdOldVlan(int thirdOldVlan) {
        this.thirdOldVlan = thirdOldVlan;
    }

    public int getThirdAction() {
        return thirdAction;
    }

    public void setThirdAction(int thirdAction) {
        this.thirdAction = thirdAction;
    }

    public int getThirdNewVid() {
        return thirdNewVid;
    }

    public void setThirdNewVid(int thirdNewVid) {
        this.thirdNewVid = thirdNewVid;
    }

    public int getFourOldVlan() {
        return fourOldVlan;
    }

    public void setFourOldVlan(int fourOldVlan) {
        this.fourOldVlan = fourOldVlan;
    }

    public int getFourAction() {
        return fourAction;
    }

    public void setFourAction(int fourAction) {
        this.fourAction = fourAction;
    }

    public int getFourNewVid() {
        return fourNewVid;
    }

    public void setFourNewVid(int fourNewVid) {
        this.fourNewVid = fourNewVid;
    }
}
