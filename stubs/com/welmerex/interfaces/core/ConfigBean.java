// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.core;

public class ConfigBean implements java.io.Serializable {
    private final ConfigBeanObject object;

    public ConfigBean(ConfigBeanObject object) {
        this.object = object;
    }

    public ConfigBeanObject getObject() {
        return object;
    }
}
