// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class CardAuthorizeBean implements java.io.Serializable {
    private String id;
    private int networkCfg;
    private int deviceCfg;
    private int realCfg;
    private int slotNo;
    private int setCardAuth;

    public void setId(String id) {
        this.id = id;
    }

    public int getNetworkCfg() {
        return networkCfg;
    }

    public void setNetworkCfg(int networkCfg) {
        this.networkCfg = networkCfg;
    }

    public int getDeviceCfg() {
        return deviceCfg;
    }

    public void setDeviceCfg(int deviceCfg) {
        this.deviceCfg = deviceCfg;
    }

    public int getRealCfg() {
        return realCfg;
    }

    public void setRealCfg(int realCfg) {
        this.realCfg = realCfg;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getSetCardAuth() {
        return setCardAuth;
    }

    public void setSetCardAuth(int setCardAuth) {
        this.setCardAuth = setCardAuth;
    }
}
