/*
 * Orders the cells of one table row by the protocol column each cell occupies, starting from the
 * row's display order. compare finds each cell's index among the row bean's children and treats it
 * as a display position. getPBIndex then walks the parent protocol node's children to turn that
 * position into a protocol column index, and compare subtracts the two results. The protocol node
 * and row bean are set at construction and only read after that.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import com.welmerex.interfaces.bean.biz.NodeDataBean;

import java.util.Comparator;

import unmapi.servicecfg.ProtocolFormatNode;

/**
 * 显示顺序和协议顺序相反的比较器
 */
public class RevertTableDataComparator implements Comparator<NodeDataBean> {

    /**
     * Parent protocol node whose child nodes and fields define the column layout walked by
     * getPBIndex.
     */
    private ProtocolFormatNode.Proto_Node               protoNode = null;
    /**
     * Row whose children are the cells being sorted; a cell's index here is taken as its display
     * position.
     */
    private NodeDataBean                                rowBean   = null;

    public RevertTableDataComparator(ProtocolFormatNode.Proto_Node parentNode,
            NodeDataBean aRowBean) {
        protoNode = parentNode;
        rowBean = aRowBean;
    }

    @Override
    public int compare(NodeDataBean n1, NodeDataBean n2) {

        if (n1 == null || n2 == null) {
            return -1;
        }

        // The GBK decoding in getPBIndex declares a checked exception, so any failure is printed
        // and compared as -1.
        try {
            return getPosiontion(n1) - getPosiontion(n2);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private int getPosiontion(NodeDataBean bean) throws Exception {

        if (bean == null || rowBean == null || rowBean.getChildCount() == 0
                || protoNode == null || protoNode.getVectChildNodeCount() == 0) {
            return -1;
        }

        // Cells are matched by reference, so a cell that is not one of the row's own child objects
        // keeps -1, and getPBIndex returns -1 for it.
        int displayIndex = -1;
        for (int i = 0; i < rowBean.getChildCount(); i++) {
            NodeDataBean cellBean = rowBean.getChildAt(i);
            if (cellBean != null && bean == cellBean) {
                displayIndex = i;
                break;
            }
        }

        return getPBIndex(displayIndex);
    }

    /**
     * dataIndex counts protocol columns: each field of a class 1 or 4 node is one column, and
     * every other child node is one column. A field without a display sequence matches at its own
     * column and moves headOffset to the next column. A field with a sequence matches at
     * headOffset plus that sequence. Example: f0 (no sequence), f1 (sequence 2), f2 (sequence 0)
     * give headOffset 1, so display 0 maps to 0, display 3 to 1 and display 1 to 2.
     */
    private int getPBIndex(int displayIndex) throws Exception {

        if (displayIndex < 0) {
            return -1;
        }

        // 表格头显示序号偏移
        int headOffset = 0;
        int dataIndex = 0;
        for (int i = 0; i < protoNode.getVectChildNodeCount(); i++) {
            ProtocolFormatNode.Proto_Node node = protoNode.getVectChildNode(i);
            if (node == null) {
                continue;
            }
            if (node.getINodeClass() == 1
                    || node.getINodeClass() == 4) {
                for (ProtocolFormatNode.Proto_Field tmpField : node
                        .getVectFieldList()) {
                    if (tmpField == null) {
                        continue;
                    }
                    // A field named HeadReservedByte (decoded as GBK, any case) is skipped without
                    // taking a column, but only while no column has been counted yet.
                    if (dataIndex == 0
                            && tmpField != null
                            && new String(tmpField.getStDisplay()
                                    .getStNamePair().getStrEName()
                                    .toByteArray(), "GBK")
                                    .equalsIgnoreCase("HeadReservedByte")) {
                        continue;
                    }
                    if (tmpField.getStDisplay().hasIDisplaySeq()
                            && tmpField.getStDisplay().getIDisplaySeq() >= 0) {
                        if (displayIndex == headOffset
                                + tmpField.getStDisplay().getIDisplaySeq()) {
                            return dataIndex;
                        }
                    } else {
                        headOffset = dataIndex + 1;
                        if (displayIndex == dataIndex) {
                            return dataIndex;
                        }
                    }
                    dataIndex++;
                }
            } else {
                // 其他节点各占一列
                if (node.getINodeClass() == 6) {
                    // A class 6 node takes a column even when it has no fields, but it can only
                    // match when it has fields.
                    if (node.getVectFieldCount() > 0 && displayIndex == dataIndex) {
                        return dataIndex;
                    }
                } else if (node.getINodeClass() == 2 && displayIndex == dataIndex) {
                    return dataIndex;
                }
                dataIndex++;
            }
        }
        // With no match, the total column count is returned, which is larger than any matched
        // index, so such cells sort after all matched ones.
        return dataIndex;
    }
}
