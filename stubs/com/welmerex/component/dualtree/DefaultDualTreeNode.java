// Stand-in for the client's dual-tree node, which no registry serves: a node of a type with its number.
package com.welmerex.component.dualtree;

import com.welmerex.interfaces.bean.NodeType;

import javax.swing.tree.DefaultMutableTreeNode;

public class DefaultDualTreeNode extends DefaultMutableTreeNode {
    private final NodeType nodeType;
    private final int no;

    public DefaultDualTreeNode(NodeType nodeType, int no) {
        this.nodeType = nodeType;
        this.no = no;
    }

    public NodeType getNodeType() {
        return nodeType;
    }

    public int getNo() {
        return no;
    }
}
