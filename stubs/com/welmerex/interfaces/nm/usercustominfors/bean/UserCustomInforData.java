// Stand-in for the client's bean, which no registry serves: a user's custom information for a function.
package com.welmerex.interfaces.nm.usercustominfors.bean;

public class UserCustomInforData implements java.io.Serializable {
    private final UserCustomInforCondition condition;
    private final byte[] userCustomInforDataContent;

    public UserCustomInforData(UserCustomInforCondition condition, byte[] userCustomInforDataContent) {
        this.condition = condition;
        this.userCustomInforDataContent = userCustomInforDataContent;
    }

    public UserCustomInforCondition getCondition() {
        return condition;
    }

    public byte[] getUserCustomInforDataContent() {
        return userCustomInforDataContent;
    }
}
