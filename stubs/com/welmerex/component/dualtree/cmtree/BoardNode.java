// Stand-in for the client's configuration-tree node, which no registry serves.
package com.welmerex.component.dualtree.cmtree;

import com.welmerex.component.dualtree.DefaultDualTreeNode;
import com.welmerex.interfaces.bean.NodeType;

public class BoardNode extends DefaultDualTreeNode {
    public BoardNode(int no) {
        super(NodeType.BOARD, no);
    }
}
