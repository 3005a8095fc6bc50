// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class HcuDischargeTestData implements java.io.Serializable {
    private int neId;
    private int taskId;
    private float totalBC;
    private float batteryDCV;
    private String collectionTime;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public float getTotalBC() {
        return totalBC;
    }

    public void setTotalBC(float totalBC) {
        this.totalBC = totalBC;
    }

    public float getBatteryDCV() {
        return batteryDCV;
    }

    public void setBatteryDCV(float batteryDCV) {
        this.batteryDCV = batteryDCV;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }
}
