// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.onu;

public class OnuMacAddressRepeatabilityValidatedData implements java.io.Serializable {
    private int neId;
    private int boardId;
    private int ponNo;
    private int onuAuthorizationNo;
    private String macAddress;
    private String queryMacAddress;

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public int getPonNo() {
        return ponNo;
    }

    public void setPonNo(int ponNo) {
        this.ponNo = ponNo;
    }

    public int getOnuAuthorizationNo() {
        return onuAuthorizationNo;
    }

    public void setOnuAuthorizationNo(int onuAuthorizationNo) {
        this.onuAuthorizationNo = onuAuthorizationNo;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getQueryMacAddress() {
        return queryMacAddress;
    }

    public void setQueryMacAddress(String queryMacAddress) {
        this.queryMacAddress = queryMacAddress;
    }
}
