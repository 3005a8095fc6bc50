// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onuconcentrate;

public class OnuStateInfo implements java.io.Serializable {
    private int onuId;
    private OnuStateType stateType;

    public OnuStateInfo() {
    }

    public OnuStateInfo(int onuId, OnuStateType stateType) {
        this.onuId = onuId;
        this.stateType = stateType;
    }

    public int getOnuId() {
        return onuId;
    }

    public void setOnuId(int onuId) {
        this.onuId = onuId;
    }

    public OnuStateType getStateType() {
        return stateType;
    }

    public void setStateType(OnuStateType stateType) {
        this.stateType = stateType;
    }
}
