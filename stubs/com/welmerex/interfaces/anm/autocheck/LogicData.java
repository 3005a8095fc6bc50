// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.autocheck;

public class LogicData implements java.io.Serializable {
    private String oparetor;
    private String value;
    private String valueType;

    public String getOparetor() {
        return oparetor;
    }

    public void setOparetor(String oparetor) {
        this.oparetor = oparetor;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }
}
