// Stand-in for the client's bean, which no registry serves: whose custom information, for which function.
package com.welmerex.interfaces.nm.usercustominfors.bean;

public class UserCustomInforCondition implements java.io.Serializable {
    private final int userId;
    private final int functionKey;

    public UserCustomInforCondition(int userId, int functionKey) {
        this.userId = userId;
        this.functionKey = functionKey;
    }

    public int getUserId() {
        return userId;
    }

    public int getFunctionKey() {
        return functionKey;
    }
}
