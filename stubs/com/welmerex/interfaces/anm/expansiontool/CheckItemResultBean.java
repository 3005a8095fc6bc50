// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import com.welmerex.interfaces.anm.inspection.ResultType;

public class CheckItemResultBean implements java.io.Serializable {
    private int itemIndex;
    private int itemScore;
    private ResultType resultType;
    private SingleRowResultBean[] singleRowResultBeans;

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public int getItemScore() {
        return itemScore;
    }

    public void setItemScore(int itemScore) {
        this.itemScore = itemScore;
    }

    public ResultType getResultType() {
        return resultType;
    }

    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    public SingleRowResultBean[] getSingleRowResultBeans() {
        return singleRowResultBeans;
    }

    public void setSingleRowResultBeans(SingleRowResultBean[] singleRowResultBeans) {
        this.singleRowResultBeans = singleRowResultBeans;
    }
}
