// Stand-in for the client's bean, which no registry serves.
package com.welmerex.interfaces.core;

public class ConfigBeanObject implements java.io.Serializable {
    private final Object object;

    public ConfigBeanObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
