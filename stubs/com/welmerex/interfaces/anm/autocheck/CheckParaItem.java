// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

public class CheckParaItem implements java.io.Serializable {
    private java.util.Map<Integer, ItemPair> comboValue;
    private String displayType;
    private int maxNum;
    private int minNum;
    private String paraCName;
    private String paraEName;

    public java.util.Map<Integer, ItemPair> getComboValue() {
        return comboValue;
    }

    public void setComboValue(java.util.Map<Integer, ItemPair> comboValue) {
        this.comboValue = comboValue;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public String getParaCName() {
        return paraCName;
    }

    public void setParaCName(String paraCName) {
        this.paraCName = paraCName;
    }

    public String getParaEName() {
        return paraEName;
    }

    public void setParaEName(String paraEName) {
        this.paraEName = paraEName;
    }
}
