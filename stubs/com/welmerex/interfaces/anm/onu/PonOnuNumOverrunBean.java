// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class PonOnuNumOverrunBean implements java.io.Serializable {
    private int neId;
    private int slotNo;
    private int ponNo;
    private boolean isOverrun;
    private int maxNum;
    private int addNum;
    private int currentNum;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public boolean isIsOverrun() {
        return isOverrun;
    }

    public void setIsOverrun(boolean isOverrun) {
        this.isOverrun = isOverrun;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getAddNum() {
        return addNum;
    }

    public void setAddNum(int addNum) {
        this.addNum = addNum;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }
}
