// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.northinterface;

public class OnuWhiteListBean implements java.io.Serializable {
    private Integer neId;
    private int slotNo;
    private int ponNo;
    private int ontNo;
    private int onuType;
    private int snType;
    private String onuId;
    private String onuPasswd;

    public Integer getNeId() {
        return neId;
    }

    public void setNeId(Integer neId) {
        this.neId = neId;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getOntNo() {
        return ontNo;
    }

    public void setOntNo(int ontNo) {
        this.ontNo = ontNo;
    }

    public int getOnuType() {
        return onuType;
    }

    public void setOnuType(int onuType) {
        this.onuType = onuType;
    }

    public int getSnType() {
        return snType;
    }

    public void setSnType(int snType) {
        this.snType = snType;
    }

    public String getOnuId() {
        return onuId;
    }

    public void setOnuId(String onuId) {
        this.onuId = onuId;
    }

    public String getOnuPasswd() {
        return onuPasswd;
    }

    public void setOnuPasswd(String onuPasswd) {
        this.onuPasswd = onuPasswd;
    }
}
