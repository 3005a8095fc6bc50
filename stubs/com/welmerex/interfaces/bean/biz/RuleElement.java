// Stand-in for the client's bean, which no registry serves: a page rule, fired when a field takes a value.
package com.welmerex.interfaces.bean.biz;

import java.util.ArrayList;
import java.util.List;

public class RuleElement implements java.io.Serializable {
    private RuleType type;
    private String whenPara;
    private String value;
    private final List<RuleOperation> operations = new ArrayList<RuleOperation>();

    public RuleType getType() {
        return type;
    }

    public void setType(RuleType type) {
        this.type = type;
    }

    public String getWhenPara() {
        return whenPara;
    }

    public void setWhenPara(String whenPara) {
        this.whenPara = whenPara;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<RuleOperation> getOperations() {
        return operations;
    }

    public void addOperation(RuleOperation operation) {
        operations.add(operation);
    }
}
