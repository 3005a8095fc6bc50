// Stand-in for the client's bean, which no registry serves: the rows of one table of a page (none
// when new).
package com.welmerex.interfaces.bean.biz;

public class TableDataBean implements java.io.Serializable {
    private int index;
    private NodeDataBean itemNode;
    private NodeDataBean nodeData = new NodeDataBean();

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public NodeDataBean getItemNode() {
        return itemNode;
    }

    public void setItemNode(NodeDataBean itemNode) {
        this.itemNode = itemNode;
    }

    /** The rows are the children of this node. */
    public NodeDataBean getNodeData() {
        return nodeData;
    }

    public void setNodeData(NodeDataBean nodeData) {
        this.nodeData = nodeData;
    }

    public int getRowCount() {
        return nodeData == null ? 0 : nodeData.getChildCount();
    }

    /** The row at this position. */
    public NodeDataBean getNodeData(int row) {
        return nodeData.getChildAt(row);
    }

    /** The cell of this row and column. */
    public NodeDataBean getNodeData(int row, int column) {
        return nodeData.getChildAt(row).getChildAt(column);
    }
}
