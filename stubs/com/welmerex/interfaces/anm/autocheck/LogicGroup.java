// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

public class LogicGroup implements java.io.Serializable {
    private int relation;
    private CheckParaItem paramItem;
    private java.util.List<LogicData> logicDatas;

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public CheckParaItem getParamItem() {
        return paramItem;
    }

    public void setParamItem(CheckParaItem paramItem) {
        this.paramItem = paramItem;
    }

    public java.util.List<LogicData> getLogicDatas() {
        return logicDatas;
    }

    public void setLogicDatas(java.util.List<LogicData> logicDatas) {
        this.logicDatas = logicDatas;
    }
}
