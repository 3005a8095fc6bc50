// Stand-in for the client's bean, which no registry serves: one node of page data (a value, a
// row of cells, or the rows of a table).
package com.welmerex.interfaces.bean.biz;

import java.util.ArrayList;
import java.util.List;

public class NodeDataBean implements java.io.Serializable {
    private Object value;
    private int dataType;
    private List<NodeDataBean> nodes = new ArrayList<NodeDataBean>();

    public NodeDataBean() {
    }

    public NodeDataBean(Object value, int dataType) {
        this.value = value;
        this.dataType = dataType;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public List<NodeDataBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<NodeDataBean> nodes) {
        this.nodes = nodes;
    }

    public void addNode(NodeDataBean node) {
        nodes.add(node);
    }

    public int getChildCount() {
        return nodes == null ? 0 : nodes.size();
    }

    public NodeDataBean getChildAt(int index) {
        return nodes.get(index);
    }

    @Override
    public String toString() {
        return nodes == null || nodes.isEmpty() ? String.valueOf(value) : nodes.toString();
    }
}
