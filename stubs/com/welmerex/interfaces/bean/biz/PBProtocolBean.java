// Stand-in for the client's bean, which no registry serves: one protocol format of a business.
package com.welmerex.interfaces.bean.biz;

public class PBProtocolBean implements java.io.Serializable {
    private final int configID;
    private final long cmdCode;
    private final PBProtocolType protocolType;
    private final int objectType;
    private final String protoName;
    private final byte[] protoFormat;

    public PBProtocolBean(int configID, long cmdCode, PBProtocolType protocolType, int objectType,
            String protoName, byte[] protoFormat) {
        this.configID = configID;
        this.cmdCode = cmdCode;
        this.protocolType = protocolType;
        this.objectType = objectType;
        this.protoName = protoName;
        this.protoFormat = protoFormat;
    }

    public int getConfigID() {
        return configID;
    }

    public long getCmdCode() {
        return cmdCode;
    }

    public PBProtocolType getProtocolType() {
        return protocolType;
    }

    public int getObjectType() {
        return objectType;
    }

    public String getProtoName() {
        return protoName;
    }

    public byte[] getProtoFormat() {
        return protoFormat;
    }
}
