/*
 * Orders the cells of one table row by display position, the reverse of the mapping used by the
 * Revert comparators. A cell's index among the row bean's children is taken as its protocol
 * column. getDisplayIndex walks the parent protocol node's child nodes and fields to find where
 * that column is shown, and compare subtracts the two display positions. The protocol node and row
 * bean given at construction are only read.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import com.welmerex.interfaces.bean.biz.NodeDataBean;

import java.util.Comparator;

import unmapi.servicecfg.ProtocolFormatNode;

/**
 * 表格数据按照协议定义排序
 */
public class TableDataComparator implements Comparator<NodeDataBean> {

    /**
     * Parent protocol node whose children and fields are walked to map columns to display
     * positions.
     */
    private ProtocolFormatNode.Proto_Node               protoNode = null;
    /**
     * Row whose child cells are sorted; a cell's index here is its protocol column.
     */
    private NodeDataBean                                rowBean   = null;

    public TableDataComparator(ProtocolFormatNode.Proto_Node parentNode,
            NodeDataBean aRowBean) {
        protoNode = parentNode;
        rowBean = aRowBean;
    }

    @Override
    public int compare(NodeDataBean n1, NodeDataBean n2) {

        if (n1 == null || n2 == null) {
            return -1;
        }

        try {
            // A checked exception from the GBK decoding, or any other failure, is printed and
            // compared as -1.
            return getPosiontion(n1) - getPosiontion(n2);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 得到当前bean的显示序号
     */
    private int getPosiontion(NodeDataBean bean) throws Exception {

        if (bean == null || rowBean == null || rowBean.getChildCount() == 0
                || protoNode == null || protoNode.getVectChildNodeCount() == 0) {
            return -1;
        }

        // Found by reference only; a cell that is not a child of the row keeps -1, which
        // getDisplayIndex returns unchanged.
        int dataIndex = -1;
        for (int i = 0; i < rowBean.getChildCount(); i++) {
            NodeDataBean cellBean = rowBean.getChildAt(i);
            if (cellBean != null && bean == cellBean) {
                dataIndex = i;
                break;
            }
        }

        return getDisplayIndex(dataIndex);
    }

    /**
     * 根据行中序号得到code定义中的序号
     * 
     * @param dataIndex 行中序号
     */
    private int getDisplayIndex(int dataIndex) throws Exception {

        if (dataIndex < 0) {
            return -1;
        }

        // startPosIndex counts protocol columns across the fields of class 1 or 4 nodes and across
        // other child nodes. At the column equal to dataIndex, a field with a display sequence
        // returns headOffset plus that sequence, and otherwise returns its own column. Example: f0
        // (no sequence), f1 (sequence 2), f2 (sequence 0) give column 0 → 0, column 1 → 1+2=3,
        // column 2 → 1+0=1.
        int headOffset = 0;
        int startPosIndex = 0;
        for (int i = 0; i < protoNode.getVectChildNodeCount(); i++) {
            ProtocolFormatNode.Proto_Node node = protoNode.getVectChildNode(i);
            if (node == null) {
                continue;
            }
            if (node.getINodeClass() == 1
                    || node.getINodeClass() == 4) {
                for (ProtocolFormatNode.Proto_Field tmpField : node
                        .getVectFieldList()) {
                    // A HeadReservedByte field (GBK name, any case) before the first column is
                    // skipped and takes no column.
                    if (startPosIndex == 0
                            && tmpField != null
                            && new String(tmpField.getStDisplay()
                                    .getStNamePair().getStrEName()
                                    .toByteArray(), "GBK")
                                    .equalsIgnoreCase("HeadReservedByte")) {
                        continue;
                    }
                    if (dataIndex == startPosIndex) {
                        if (tmpField.getStDisplay().hasIDisplaySeq()) {
                            return headOffset + tmpField.getStDisplay().getIDisplaySeq();
                        } else {
                            return startPosIndex;
                        }
                    }
                    // Only unsequenced fields move headOffset, so the sequenced fields that follow
                    // one of them share the same base.
                    headOffset = tmpField.getStDisplay().hasIDisplaySeq() ? headOffset : startPosIndex + 1;
                    startPosIndex++;
                }
            } else {
                // 其他节点各占一列
                if (node.getINodeClass() == 6) {
                    // A class 6 node counts as a column even without fields, but only matches when
                    // it has some.
                    if (node.getVectFieldCount() > 0 && dataIndex == startPosIndex) {
                        return startPosIndex;
                    }
                } else if (node.getINodeClass() == 2 && dataIndex == startPosIndex) {
                    return startPosIndex;
                }
                startPosIndex++;
            }
        }
        // No matching column: returns the number of columns walked.
        return startPosIndex;
    }
}
