// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.cm.ont;

public class OntBean extends com.welmerex.interfaces.bean.AbstractBean {
    private String name;
    private int type;
    private int neId;
    private int id;
    private int boardId;
    private int slotNo;
    private int ponId;
    private int grantNo;
    private String remark;
    private String onuTypeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNeId() {
        return neId;
    }

    public void setNeId(int neId) {
        this.neId = neId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBoardId() {
        return boardId;
    }

    public void setBoardId(int boardId) {
        this.boardId = boardId;
    }

    public int getSlotNo() {
        return slotNo;
    }

    public void setSlotNo(int slotNo) {
        this.slotNo = slotNo;
    }

    public int getPonId() {
        return ponId;
    }

    public void setPonId(int ponId) {
        this.ponId = ponId;
    }

    public int getGrantNo() {
        return grantNo;
    }

    public void setGrantNo(int grantNo) {
        this.grantNo = grantNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOnuTypeName() {
        return onuTypeName;
    }

    public void setOnuTypeName(String onuTypeName) {
        this.onuTypeName = onuTypeName;
    }

    private int grantMode;

    public int getGrantMode() {
        return grantMode;
    }

    public void setGrantMode(int grantMode) {
        this.grantMode = grantMode;
    }

    private String mac;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    private String phySN;

    public String getPhySN() {
        return phySN;
    }

    public void setPhySN(String phySN) {
        this.phySN = phySN;
    }

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    private String logicSn;

    public String getLogicSn() {
        return logicSn;
    }

    public void setLogicSn(String logicSn) {
        this.logicSn = logicSn;
    }

    private String logicSnPassword;

    public String getLogicSnPassword() {
        return logicSnPassword;
    }

    public void setLogicSnPassword(String logicSnPassword) {
        this.logicSnPassword = logicSnPassword;
    }

    private String friendName;

    public String getFriendName() {
        return friendName;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    private int splitterNO;

    public int getSplitterNO() {
        return splitterNO;
    }

    public void setSplitterNO(int splitterNO) {
        this.splitterNO = splitterNO;
    }

    private int splitterBranchNO;

    public int getSplitterBranchNO() {
        return splitterBranchNO;
    }

    public void setSplitterBranchNO(int splitterBranchNO) {
        this.splitterBranchNO = splitterBranchNO;
    }

    private int objectVersion;

    public int getObjectVersion() {
        return objectVersion;
    }

    public void setObjectVersion(int objectVersion) {
        this.objectVersion = objectVersion;
    }

    private String vendorId;

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    private String equipmentId;

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    private int onuServiceType;

    public int getOnuServiceType() {
        return onuServiceType;
    }

    public void setOnuServiceType(int onuServiceType) {
        this.onuServiceType = onuServiceType;
    }

    private int onuPonType;

    public int getOnuPonType() {
        return onuPonType;
    }

    public void setOnuPonType(int onuPonType) {
        this.onuPonType = onuPonType;
    }

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private int onuAuthMode;

    public int getOnuAuthMode() {
        return onuAuthMode;
    }

    public void setOnuAuthMode(int onuAuthMode) {
        this.onuAuthMode = onuAuthMode;
    }

    private String hardwareVersion;

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    private String softwareVersion;

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    private String chipCode;

    public String getChipCode() {
        return chipCode;
    }

    public void setChipCode(String chipCode) {
        this.chipCode = chipCode;
    }

    private String prodectionDate;

    public String getProdectionDate() {
        return prodectionDate;
    }

    public void setProdectionDate(String prodectionDate) {
        this.prodectionDate = prodectionDate;
    }
}
