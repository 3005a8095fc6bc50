/*
 * Sorts column indices by protocol column position, treating each Integer directly as a display
 * position, with no row bean involved. getPBIndex walks the parent protocol node's child nodes and
 * fields to map a display position to a protocol column index, and compare subtracts the two
 * results.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import java.util.Comparator;

import unmapi.servicecfg.ProtocolFormatNode;

/**
 * 索引和协议排列位置相反的排序
 */
public class RevertTableIndexComparator implements Comparator<Integer> {

    /**
     * Read by getPBIndex without a null check; the resulting exception is caught in compare and
     * turned into -1.
     */
    private ProtocolFormatNode.Proto_Node  protoNode = null;

    public RevertTableIndexComparator(ProtocolFormatNode.Proto_Node parentNode) {
        protoNode = parentNode;
    }

    @Override
    public int compare(Integer n1, Integer n2) {

        if (n1 == null || n2 == null) {
            return -1;
        }

        try {
            return getPBIndex(n1.intValue()) - getPBIndex(n2.intValue());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Negative positions map to -1. Each field of a class 1 or 4 node counts as one column, and
     * every other child node counts as one. Example: an unsequenced field at column 0, then fields
     * with sequences 2 and 0, set headOffset to 1. Display position 3 then gives column 1 and
     * position 1 gives column 2.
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
                    // HeadReservedByte (decoded as GBK, any case) is dropped without a column, but
                    // only before the first column is counted.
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
                    // A class 6 node with no fields still uses up a column but never matches.
                    if (node.getVectFieldCount() > 0 && displayIndex == dataIndex) {
                        return dataIndex;
                    }
                } else if (node.getINodeClass() == 2 && displayIndex == dataIndex) {
                    return dataIndex;
                }
                dataIndex++;
            }
        }
        // An unmatched position returns the full column count, which is above every matched
        // result, so it sorts last.
        return dataIndex;
    }
}
