// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.core;

public class ConfigBean implements java.io.Serializable {
    private final ConfigBeanObject object;
    private int netId;

    public ConfigBean() {
        this(null);
    }

    public ConfigBean(ConfigBeanObject object) {
        this.object = object;
    }

    public ConfigBeanObject getObject() {
        return object;
    }

    /** The id of the NE the object belongs to. */
    public int getNetId() {
        return netId;
    }

    public void setNetId(int netId) {
        this.netId = netId;
    }
}
