// Stand-in for the client's bean, which no registry serves: what a page rule does to a field.
package com.welmerex.interfaces.bean.biz;

public class RuleOperation implements java.io.Serializable {
    private RuleOperationType type;
    private String para;
    private String value;

    public RuleOperationType getType() {
        return type;
    }

    public void setType(RuleOperationType type) {
        this.type = type;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
