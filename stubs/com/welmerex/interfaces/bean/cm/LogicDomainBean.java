// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class LogicDomainBean implements java.io.Serializable {
    private int logicType;

    public int getLogicType() {
        return logicType;
    }

    public void setLogicType(int logicType) {
        this.logicType = logicType;
    }
}
