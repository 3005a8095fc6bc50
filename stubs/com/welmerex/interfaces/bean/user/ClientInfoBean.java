// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.user;

public class ClientInfoBean implements java.io.Serializable {
    private int loginIndex;
    private long userId;
    private String clientIP;
    private String userName;
    private String userType;
    private int accessId;
    private int areaUserGroupId;

    public int getLoginIndex() {
        return loginIndex;
    }

    public void setLoginIndex(int loginIndex) {
        this.loginIndex = loginIndex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getAccessId() {
        return accessId;
    }

    public void setAccessId(int accessId) {
        this.accessId = accessId;
    }

    public int getAreaUserGroupId() {
        return areaUserGroupId;
    }

    public void setAreaUserGroupId(int areaUserGroupId) {
        this.areaUserGroupId = areaUserGroupId;
    }
}
