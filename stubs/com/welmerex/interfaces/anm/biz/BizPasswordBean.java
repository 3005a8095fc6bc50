// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.anm.biz;

public class BizPasswordBean implements java.io.Serializable {
    private int bizId;
    private int passWordMode;

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    public int getPassWordMode() {
        return passWordMode;
    }

    public void setPassWordMode(int passWordMode) {
        this.passWordMode = passWordMode;
    }
}
