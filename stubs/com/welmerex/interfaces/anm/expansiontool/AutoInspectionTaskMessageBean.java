// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.expansiontool;

import java.util.ArrayList;
import java.util.List;

public class AutoInspectionTaskMessageBean implements java.io.Serializable {
    private final int subType;
    private final List<Object> msgContentObjectBeans = new ArrayList<Object>();

    public AutoInspectionTaskMessageBean(int subType) {
        this.subType = subType;
    }

    public int getSubType() {
        return subType;
    }

    public void addMsgContentObjectBean(Object bean) {
        msgContentObjectBeans.add(bean);
    }

    public List<Object> getMsgContentObjectBeans() {
        return msgContentObjectBeans;
    }
}
