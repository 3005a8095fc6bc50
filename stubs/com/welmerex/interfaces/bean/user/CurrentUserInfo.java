// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.user;

public class CurrentUserInfo implements java.io.Serializable {
    private UserInfo userInfo;
    private OnlineUserInfo onlineUserInfo;
    private String userType;
    private int iAreaUserGroupId;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public OnlineUserInfo getOnlineUserInfo() {
        return onlineUserInfo;
    }

    public void setOnlineUserInfo(OnlineUserInfo onlineUserInfo) {
        this.onlineUserInfo = onlineUserInfo;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getiAreaUserGroupId() {
        return iAreaUserGroupId;
    }

    public void setiAreaUserGroupId(int iAreaUserGroupId) {
        this.iAreaUserGroupId = iAreaUserGroupId;
    }
}
