// Stand-in for the client's configuration-tree node, which no registry serves.
package com.welmerex.component.dualtree.cmtree;

import com.welmerex.component.dualtree.DefaultDualTreeNode;
import com.welmerex.interfaces.bean.NodeType;

public class PortNode extends DefaultDualTreeNode {
    public PortNode(int no) {
        super(NodeType.PORT, no);
    }
}
