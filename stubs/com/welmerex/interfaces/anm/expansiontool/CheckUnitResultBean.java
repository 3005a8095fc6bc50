// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

public class CheckUnitResultBean implements java.io.Serializable {
    private int unitId;
    private int unitScore;
    private CheckItemResultBean[] checkItemResultBeans;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getUnitScore() {
        return unitScore;
    }

    public void setUnitScore(int unitScore) {
        this.unitScore = unitScore;
    }

    public CheckItemResultBean[] getCheckItemResultBeans() {
        return checkItemResultBeans;
    }

    public void setCheckItemResultBeans(CheckItemResultBean[] checkItemResultBeans) {
        this.checkItemResultBeans = checkItemResultBeans;
    }
}
