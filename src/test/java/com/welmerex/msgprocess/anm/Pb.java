/*
 * Builds protocol formats and data rows for the parser tests. Format parts come back as protobuf
 * builders, so a test can still change a field's display attributes before the format is built.
 * Nodes nest as a root, fields nodes and loop nodes (class 2) that carry a table index, and
 * vlanPage combines them into the page several tests share. On the data side, row and rows build
 * NodeDataBean trees, and values flattens such a tree back into plain lists for assertions.
 */
package com.welmerex.msgprocess.anm;

import com.welmerex.interfaces.bean.biz.NodeDataBean;
import com.google.protobuf.ByteString;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import unmapi.servicecfg.ProtocolFormatNode.CycleNodeInfo;
import unmapi.servicecfg.ProtocolFormatNode.DisplayAttr;
import unmapi.servicecfg.ProtocolFormatNode.EnumValue;
import unmapi.servicecfg.ProtocolFormatNode.NamePair;
import unmapi.servicecfg.ProtocolFormatNode.PageNodeInfo;
import unmapi.servicecfg.ProtocolFormatNode.ProtoBaseInfor;
import unmapi.servicecfg.ProtocolFormatNode.ProtoFormat;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Field;
import unmapi.servicecfg.ProtocolFormatNode.Proto_Node;

/** Protocol formats and rows for the tests. */
public final class Pb {

    public static final Charset GBK = Charset.forName("GBK");

    /**
     * All protocol text goes through GBK, so assertions on strings in formats or data nodes
     * compare against ByteStrings made here.
     */
    public static ByteString gbk(String text) {
        return ByteString.copyFrom(text, GBK);
    }

    /**
     * The given name serves as both the C and the E name; the parser tests key fields by getEName.
     */
    public static NamePair names(String name) {
        return NamePair.newBuilder().setStrCName(gbk(name)).setStrEName(gbk(name)).build();
    }

    /** A shown field with its name, index, data type and input type. */
    public static Proto_Field.Builder field(String name, int index, int dataType, int inputType) {
        // Item display type 1 is the starting point; tests set 2, clear it, or set 0 (the CRC of
        // vlanPage) to check which fields are hidden.
        return Proto_Field.newBuilder().setIIndex(index).setIDataType(dataType).setStrFieldIndexName(gbk(name))
                .setStDisplay(DisplayAttr.newBuilder().setStNamePair(names(name)).setIItemDisplayType(1).setIInputType(inputType));
    }

    /**
     * Arguments alternate display name and value, so "tag", "0x1", "untag", "0x2" gives two enum
     * values; an odd count throws ArrayIndexOutOfBoundsException at namesAndValues[i + 1].
     */
    public static Proto_Field.Builder select(String name, int index, String... namesAndValues) {
        Proto_Field.Builder field = field(name, index, 2, 24);
        for (int i = 0; i < namesAndValues.length; i += 2) {
            field.getStDisplayBuilder().addVectEnum(EnumValue.newBuilder()
                    .setStrCName(gbk(namesAndValues[i])).setStrValue(gbk(namesAndValues[i + 1])));
        }
        return field;
    }

    public static Proto_Node.Builder fields(int nodeClass, Proto_Field.Builder... fields) {
        Proto_Node.Builder node = Proto_Node.newBuilder().setINodeClass(nodeClass);
        for (Proto_Field.Builder field : fields) {
            node.addVectField(field);
        }
        return node;
    }

    /**
     * Children are added in argument order, which is the order the parser and the data-node tests
     * index them by.
     */
    public static Proto_Node.Builder node(int nodeClass, Proto_Node.Builder... children) {
        Proto_Node.Builder node = Proto_Node.newBuilder().setINodeClass(nodeClass);
        for (Proto_Node.Builder child : children) {
            node.addVectChildNode(child);
        }
        return node;
    }

    /** A loop (class 2) giving the table of that index. */
    public static Proto_Node.Builder loop(String name, int tableIndex, Proto_Node.Builder... children) {
        return node(2, children).setStCycleNodeInfo(CycleNodeInfo.newBuilder().setStNamePair(names(name)).setICycleIndex(tableIndex));
    }

    /**
     * Each object type becomes a filter object type of the page; a null element would throw on
     * unboxing.
     */
    public static ProtoFormat format(String name, Proto_Node.Builder root, Integer... objectTypes) {
        PageNodeInfo.Builder page = PageNodeInfo.newBuilder().setStNamePair(names(name));
        for (int type : objectTypes) {
            page.addVectFilterObjType(type);
        }
        return ProtoFormat.newBuilder().setStProtoBaseInfor(ProtoBaseInfor.newBuilder().setStPageNodeInfo(page))
                .setStProtoNode(root).build();
    }

    /**
     * The VLAN page: head reserved bytes; table 1 of VLANs, shown as id, mode, name, IP, enable,
     * with table 2 of their ports nested; a hidden CRC.
     */
    public static ProtoFormat vlanPage() {
        Proto_Field.Builder id = field("vlanId", 0, 2, 1);
        id.getStDisplayBuilder().setIInputFixed(3);
        Proto_Field.Builder name = field("name", 1, 4, 1);
        name.getStDisplayBuilder().setIDisplaySeq(1);
        // Display sequence 0 for mode and 1 for name put mode before name when cells are sorted
        // for display, while protocol order stays id, name, mode.
        Proto_Field.Builder mode = select("mode", 2, "tag", "0x1", "untag", "0x2").setStrDefaultValue(gbk("1"));
        mode.getStDisplayBuilder().setIDisplaySeq(0);
        Proto_Field.Builder crc = field("crc", 0, 2, 1);
        crc.getStDisplayBuilder().setIItemDisplayType(0);
        // The root's children are, in order, the head field node, the VLAN loop and the CRC node;
        // tests reach the loop as child 1 of the root.
        return format("VLAN", node(5, fields(1, field("HeadReservedByte", 0, 4, 0)),
                loop("vlan", 1, fields(1, id, name, mode, field("ip", 3, 2, 19), field("enable", 4, 2, 2)),
                        loop("ports", 2, fields(1, field("port", 0, 2, 14)))),
                fields(1, crc)), -1, 7);
    }

    /** A row of cells; a NodeDataBean argument is put in as it is. */
    public static NodeDataBean row(Object... values) {
        NodeDataBean row = new NodeDataBean();
        for (Object value : values) {
            // A NodeDataBean value, such as rows(), nests as it is; any other value is wrapped as
            // a cell of data type 0.
            row.addNode(value instanceof NodeDataBean ? (NodeDataBean) value : new NodeDataBean(value, 0));
        }
        return row;
    }

    /** The rows of a loop. */
    public static NodeDataBean rows(NodeDataBean... rows) {
        // Data type 5 marks a loop, which is how values tells nested rows from plain cells.
        NodeDataBean loop = new NodeDataBean(null, 5);
        for (NodeDataBean row : rows) {
            loop.addNode(row);
        }
        return loop;
    }

    /** The values of rows, nested rows as lists. */
    public static List<Object> values(NodeDataBean rows) {
        List<Object> values = new ArrayList<Object>();
        for (NodeDataBean row : rows.getNodes()) {
            List<Object> cells = new ArrayList<Object>();
            for (NodeDataBean cell : row.getNodes()) {
                // A cell of type 5 recurses, so a nested loop becomes a list of lists inside its
                // row.
                cells.add(cell.getDataType() == 5 ? values(cell) : cell.getValue());
            }
            values.add(cells);
        }
        return values;
    }
}
