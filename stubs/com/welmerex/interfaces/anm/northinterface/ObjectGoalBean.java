// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

public class ObjectGoalBean implements java.io.Serializable {
    private int goalIdType;
    private int neID;
    private int neType;
    private int shelfNo;
    private int slotNo;
    private int portNo;
    private int ontNo;
    private int ontPortNo;
    private String goalId;

    public int getGoalIdType() {
        return goalIdType;
    }

    public void setGoalIdType(int goalIdType) {
        this.goalIdType = goalIdType;
    }

    public int getNeID() {
        return neID;
    }

    public void setNeID(int neID) {
        this.neID = neID;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public int getShelfNo() {
        return shelfNo;
    }

    public void setShelfNo(int shelfNo) {
        this.shelfNo = shelfNo;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public int getOntNo() {
        return ontNo;
    }

    public void setOntNo(int ontNo) {
        this.ontNo = ontNo;
    }

    public int getOntPortNo() {
        return ontPortNo;
    }

    public void setOntPortNo(int ontPortNo) {
        this.ontPortNo = ontPortNo;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }
}
