package com.welmerex.msgprocess.adapters;

import com.welmerex.interfaces.bean.biz.NodeDataBean;

import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node;

/**
 * Where things are in a protocol format and in its row data. A row holds one cell per column of
 * its node: one per field of the field nodes (classes 1 and 4), except the head reserved field,
 * and one per other child node; a nested loop's cell holds that loop's rows and has data type 5.
 */
public class ParseUtil {

    /** The English name of the field that carries the message's head reserved bytes. */
    public static final String HEAD_RESERVED_NAME = "HeadReservedByte";

    /** The English name of a loop node. */
    public static String getLoopNameOfPCN(Proto_Node loopNode) {
        return BizConverter.convertString(loopNode.getStCycleNodeInfo().getStNamePair().getStrEName().toByteArray());
    }

    public static boolean isHeadReservedField(Proto_Field field) {
        // The name is cut at its first NUL byte and compared ignoring case.
        return HEAD_RESERVED_NAME.equalsIgnoreCase(
                BizConverter.convertString(field.getStDisplay().getStNamePair().getStrEName().toByteArray()));
    }

    /** True when a field node under the root holds the head reserved field. */
    public static boolean hasHeadReservedField(Proto_Node rootNode) {
        // Only direct field children of the root are searched, not fields inside nested nodes.
        for (Proto_Node node : rootNode.getVectChildNodeList()) {
            if (isFieldNode(node)) {
                for (Proto_Field field : node.getVectFieldList()) {
                    if (isHeadReservedField(field)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The number of columns of a node's rows. */
    public static int getDataCount(Proto_Node protoNode) {
        int count = 0;
        for (Proto_Node node : protoNode.getVectChildNodeList()) {
            // Every non-field child, loop or not, takes one column. Example: a field node of 3
            // fields, one of them head reserved, plus one loop gives 3.
            if (!isFieldNode(node)) {
                count++;
                continue;
            }
            for (Proto_Field field : node.getVectFieldList()) {
                if (!isHeadReservedField(field)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The cell of a row that holds the named child loop of the node, or null. Loop cells are found
     * by their rank among the row's loop cells, which sorting a row's cells does not change.
     */
    public static NodeDataBean getDataNodeFromTableData(Proto_Node parentNode, int nodeClass, String loopName,
            NodeDataBean rowData) {
        if (rowData == null || rowData.getNodes() == null) {
            return null;
        }
        int rank = 0;
        for (Proto_Node node : parentNode.getVectChildNodeList()) {
            if (node.getINodeClass() != nodeClass) {
                continue;
            }
            if (loopName.equals(getLoopNameOfPCN(node))) {
                for (NodeDataBean cell : rowData.getNodes()) {
                    // Counts down over the loop cells (data type 5): the loop's rank among its
                    // same-class siblings picks that loop cell, so the second matching sibling
                    // takes the second loop cell.
                    if (cell != null && cell.getDataType() == 5 && rank-- == 0) {
                        return cell;
                    }
                }
                return null;
            }
            // Only siblings of the requested class add to the rank.
            rank++;
        }
        return null;
    }

    static boolean isFieldNode(Proto_Node node) {
        return node.getINodeClass() == 1 || node.getINodeClass() == 4;
    }
}
