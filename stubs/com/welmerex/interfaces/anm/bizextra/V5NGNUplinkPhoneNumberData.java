// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.bizextra;

public class V5NGNUplinkPhoneNumberData implements java.io.Serializable {
    private int slotNo;
    private int ponNo;
    private int authNo;
    private int ontID;
    private int ontIP;
    private int onuPortNo;
    private long phoneNum;
    private int useFlag;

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

    public int getAuthNo() {
        return authNo;
    }

    public void setAuthNo(int authNo) {
        this.authNo = authNo;
    }

    public int getOntID() {
        return ontID;
    }

    public void setOntID(int ontID) {
        this.ontID = ontID;
    }

    public int getOntIP() {
        return ontIP;
    }

    public void setOntIP(int ontIP) {
        this.ontIP = ontIP;
    }

    public int getOnuPortNo() {
        return onuPortNo;
    }

    public void setOnuPortNo(int onuPortNo) {
        this.onuPortNo = onuPortNo;
    }

    public long getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(long phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getUseFlag() {
        return useFlag;
    }

    public void setUseFlag(int useFlag) {
        this.useFlag = useFlag;
    }
}
