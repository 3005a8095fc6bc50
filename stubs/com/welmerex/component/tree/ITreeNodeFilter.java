// Stand-in for the client's tree filter, which no registry serves: true hides the node.
package com.welmerex.component.tree;

public abstract class ITreeNodeFilter {
    public abstract boolean filterNode(TristateMutableTreeNode node);
}
