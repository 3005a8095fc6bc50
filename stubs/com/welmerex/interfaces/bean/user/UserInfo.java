// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.user;

public class UserInfo implements java.io.Serializable {
    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
