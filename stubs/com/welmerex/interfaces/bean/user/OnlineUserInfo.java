// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.bean.user;

public class OnlineUserInfo implements java.io.Serializable {
    private int loginIndex;
    private String clientIp;

    public int getLoginIndex() {
        return loginIndex;
    }

    public void setLoginIndex(int loginIndex) {
        this.loginIndex = loginIndex;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }
}
