// Stand-in for the client's configuration tree node, which no registry serves.
package com.welmerex.interfaces.core;

public class ConfigTreeNode implements java.io.Serializable {
    private final long id;
    private final ConfigBean configBean;
    private ConfigBean parent;

    public ConfigTreeNode(long id, ConfigBean configBean) {
        this.id = id;
        this.configBean = configBean;
    }

    public long getId() {
        return id;
    }

    public ConfigBean getConfigBean() {
        return configBean;
    }

    /** The configuration bean of the parent node, or null. */
    public ConfigBean getParent() {
        return parent;
    }

    public void setParent(ConfigBean parent) {
        this.parent = parent;
    }
}
