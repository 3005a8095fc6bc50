// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.biz;

public class CommandParamBean implements java.io.Serializable {
    private int cmdCode;
    private int acitonValue;
    private HardCodingMsgType hardCodingMsgID;
    private String protocolHead;

    public int getCmdCode() {
        return cmdCode;
    }

    public void setCmdCode(int cmdCode) {
        this.cmdCode = cmdCode;
    }

    public int getAcitonValue() {
        return acitonValue;
    }

    public void setAcitonValue(int acitonValue) {
        this.acitonValue = acitonValue;
    }

    public HardCodingMsgType getHardCodingMsgID() {
        return hardCodingMsgID;
    }

    public void setHardCodingMsgID(HardCodingMsgType hardCodingMsgID) {
        this.hardCodingMsgID = hardCodingMsgID;
    }

    public String getProtocolHead() {
        return protocolHead;
    }

    public void setProtocolHead(String protocolHead) {
        this.protocolHead = protocolHead;
    }
}
