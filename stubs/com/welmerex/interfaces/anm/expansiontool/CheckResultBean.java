// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.anm.inspection.InspectionProfileBean;

public class CheckResultBean implements java.io.Serializable {
    private String beginTime;
    private String endTime;
    private int score;
    private CheckUnitResultBean[] checkUnitResultBeans;
    private InspectionProfileBean profileBean;

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public CheckUnitResultBean[] getCheckUnitResultBeans() {
        return checkUnitResultBeans;
    }

    public void setCheckUnitResultBeans(CheckUnitResultBean[] checkUnitResultBeans) {
        this.checkUnitResultBeans = checkUnitResultBeans;
    }

    public InspectionProfileBean getProfileBean() {
        return profileBean;
    }

    public void setProfileBean(InspectionProfileBean profileBean) {
        this.profileBean = profileBean;
    }
}
