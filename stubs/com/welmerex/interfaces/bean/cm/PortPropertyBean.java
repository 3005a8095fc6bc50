// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm;

public class PortPropertyBean implements java.io.Serializable {
    private int id;
    private int neId;
    private String neName;
    private String neIP;
    private int neType;
    private int objectId;
    private int slotAddr;
    private String boardName;
    private String boardType;
    private int portClass;
    private int portType;
    private int portNo;
    private String portName;
    private String logicalAddr;
    private String onuAuthNo;
    private String onuName;
    private String physicalAddr;
    private String onuPassword;
    private String logicalIdentity;
    private String logicalSNPassword;
    private String onuPortNo;
    private String onuPortName;
    private String portUsername;
    private String onuH248Number;
    private String msanH248Number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public String getNeName() {
        return neName;
    }

    public void setNeName(String neName) {
        this.neName = neName;
    }

    public String getNeIP() {
        return neIP;
    }

    public void setNeIP(String neIP) {
        this.neIP = neIP;
    }

    public int getNeType() {
        return neType;
    }

    public void setNeType(int neType) {
        this.neType = neType;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getSlotAddr() {
        return slotAddr;
    }

    public void setSlotAddr(int slotAddr) {
        this.slotAddr = slotAddr;
    }

    public String getBoardName() {
        return boardName;
    }

    public void setBoardName(String boardName) {
        this.boardName = boardName;
    }

    public String getBoardType() {
        return boardType;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public int getPortClass() {
        return portClass;
    }

    public void setPortClass(int portClass) {
        this.portClass = portClass;
    }

    public int getPortType() {
        return portType;
    }

    public void setPortType(int portType) {
        this.portType = portType;
    }

    public int getPortNo() {
        return portNo;
    }

    public void setPortNo(int portNo) {
        this.portNo = portNo;
    }

    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public String getLogicalAddr() {
        return logicalAddr;
    }

    public void setLogicalAddr(String logicalAddr) {
        this.logicalAddr = logicalAddr;
    }

    public String getOnuAuthNo() {
        return onuAuthNo;
    }

    public void setOnuAuthNo(String onuAuthNo) {
        this.onuAuthNo = onuAuthNo;
    }

    public String getOnuName() {
        return onuName;
    }

    public void setOnuName(String onuName) {
        this.onuName = onuName;
    }

    public String getPhysicalAddr() {
        return physicalAddr;
    }

    public void setPhysicalAddr(String physicalAddr) {
        this.physicalAddr = physicalAddr;
    }

    public String getOnuPassword() {
        return onuPassword;
    }

    public void setOnuPassword(String onuPassword) {
        this.onuPassword = onuPassword;
    }

    public String getLogicalIdentity() {
        return logicalIdentity;
    }

    public void setLogicalIdentity(String logicalIdentity) {
        this.logicalIdentity = logicalIdentity;
    }

    public String getLogicalSNPassword() {
        return logicalSNPassword;
    }

    public void setLogicalSNPassword(String logicalSNPassword) {
        this.logicalSNPassword = logicalSNPassword;
    }

    public String getOnuPortNo() {
        return onuPortNo;
    }

    public void setOnuPortNo(String onuPortNo) {
        this.onuPortNo = onuPortNo;
    }

    public String getOnuPortName() {
        return onuPortName;
    }

    public void setOnuPortName(String onuPortName) {
        this.onuPortName = onuPortName;
    }

    public String getPortUsername() {
        return portUsername;
    }

    public void setPortUsername(String portUsername) {
        this.portUsername = portUsername;
    }

    public String getOnuH248Number() {
        return onuH248Number;
    }

    public void setOnuH248Number(String onuH248Number) {
        this.onuH248Number = onuH248Number;
    }

    public String getMsanH248Number() {
        return msanH248Number;
    }

    public void setMsanH248Number(String msanH248Number) {
        this.msanH248Number = msanH248Number;
    }
}
