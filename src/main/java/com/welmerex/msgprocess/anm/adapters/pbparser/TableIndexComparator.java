/*
 * Sorts column indices by display position, treating each Integer directly as a protocol column.
 * getDisplayIndex walks the parent protocol node's child nodes and fields to find where that
 * column is displayed, and compare subtracts the two results.
 */
package com.welmerex.msgprocess.anm.adapters.pbparser;

import java.util.Comparator;

import unmapi.servicecfg.ProtocolFormatNode;

/**
 * 表格索引排序
 */
public class TableIndexComparator implements Comparator<Integer> {

    /**
     * Read without a null check; a null node ends in an exception that compare maps to -1.
     */
    private ProtocolFormatNode.Proto_Node  protoNode = null;

    public TableIndexComparator(ProtocolFormatNode.Proto_Node parentNode) {
        protoNode = parentNode;
    }

    @Override
    public int compare(Integer n1, Integer n2) {

        if (n1 == null || n2 == null) {
            return -1;
        }

        try {
            // Any exception, such as from the GBK decoding, is printed and compared as -1.
            return getDisplayIndex(n1.intValue()) - getDisplayIndex(n2.intValue());
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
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

        // headOffset is the column just after the last unsequenced field. A sequenced field at the
        // wanted column returns headOffset plus its sequence. Example: unsequenced column 0, then
        // sequences 2 and 0, give column 1 → 3 and column 2 → 1.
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
                    // HeadReservedByte (GBK, any case) is skipped without a column, but only
                    // before any column is counted.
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
                    headOffset = tmpField.getStDisplay().hasIDisplaySeq() ? headOffset : startPosIndex + 1;
                    startPosIndex++;
                }
            } else {
                // 其他节点各占一列
                if (node.getINodeClass() == 6) {
                    // Class 6 nodes always take a column but match only if they have fields.
                    if (node.getVectFieldCount() > 0 && dataIndex == startPosIndex) {
                        return startPosIndex;
                    }
                } else if (node.getINodeClass() == 2 && dataIndex == startPosIndex) {
                    return startPosIndex;
                }
                startPosIndex++;
            }
        }
        // Returns the walked column count when nothing matches.
        return startPosIndex;
    }
}
