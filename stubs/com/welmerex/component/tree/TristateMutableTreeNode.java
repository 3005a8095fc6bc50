// Stand-in for the client's configuration tree node with a check state, which no registry serves.
package com.welmerex.component.tree;

import com.welmerex.interfaces.bean.NodeType;
import com.welmerex.interfaces.core.ConfigBean;

import javax.swing.tree.DefaultMutableTreeNode;

public class TristateMutableTreeNode extends DefaultMutableTreeNode {
    private final NodeType type;
    private final ConfigBean object;

    public TristateMutableTreeNode(NodeType type, ConfigBean object) {
        this.type = type;
        this.object = object;
    }

    public NodeType getType() {
        return type;
    }

    public ConfigBean getObject() {
        return object;
    }
}
